// Stand-in for Google datatransport's encoded event payload (not served): the bytes and the
// encoding they were made with.
package o;

public final class TransportIcon {
    public final CameraPosition encoding;
    public final byte[] bytes;

    public TransportIcon(CameraPosition encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
