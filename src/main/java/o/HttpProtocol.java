/*
 * ProtocolVersion subtype fixed to the "HTTP" name; the private constructor limits instances to
 * those created inside this class.
 */
package o;

import org.apache.http.ProtocolVersion;

public final class HttpProtocol extends ProtocolVersion {
    public static final HttpProtocol HTTP_1_1 = new HttpProtocol(1, 1);

    private HttpProtocol(int major, int minor) {
        super("HTTP", major, minor);
    }

    static {
        new HttpProtocol(0, 9);
        new HttpProtocol(1, 0);
    }
}
