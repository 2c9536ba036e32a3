// Stand-in for Play services maps' map-ready callback (maps is not served). Nothing of the tree
// calls its members.
package o;

public interface MapReadyListener {
}
