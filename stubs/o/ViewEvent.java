// Stand-in for the event the tree's ViewGroupNode dispatches; the tree names only the type.
package o;

public final class ViewEvent {
}
