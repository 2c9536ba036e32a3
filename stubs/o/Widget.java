// Stand-in for the widget type the tree's InteractionListener is handed; the tree names only the
// type.
package o;

public final class Widget {
}
