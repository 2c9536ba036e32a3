// Stand-in for one of the three contracts the tree's InputSurface combines; it declares nothing
// the tree calls.
package o;

interface SurfaceContract {
}
