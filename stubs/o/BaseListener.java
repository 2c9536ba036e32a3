// Stand-in for the listener type the tree's ZoomableListener extends; it declares nothing the tree
// calls.
package o;

public interface BaseListener {
}
