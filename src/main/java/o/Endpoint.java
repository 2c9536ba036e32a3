/*
 * Value type for a scheme, host, port and path plus a resolved address, cloneable through
 * Object.clone's shallow field copy.
 */
package o;

import java.io.Serializable;
import java.net.InetAddress;

public final class Endpoint implements Cloneable, Serializable {
    private String scheme;
    private String host;
    private int port;
    private String path;

    private InetAddress address;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof Endpoint) {
            Endpoint that = (Endpoint)obj;
            String otherPath = that.path;
            throw null;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return 861101;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return scheme + "://" + host + ":" + Integer.toString(port);
    }
}
