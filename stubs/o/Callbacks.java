// Stand-in for the callback type the tree's UiContext implements; it declares nothing the tree
// calls.
package o;

final class Callbacks {
    interface Callback {
    }
}
