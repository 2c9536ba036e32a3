// Stand-in for Play services maps' Street View ready callback (maps is not served). Nothing of the
// tree calls its members.
package o;

public interface PanoramaReadyCallback {
}
