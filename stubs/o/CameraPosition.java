// Stand-in for Google datatransport's payload encoding (not served), under the name the
// send request (o.PanoramaSnapshot) gives it. Nothing of the tree reads its members.
package o;

public final class CameraPosition {
}
