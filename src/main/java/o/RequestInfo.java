/*
 * Exposes a request's status code, protocol version and method name.
 */
package o;

import org.apache.http.ProtocolVersion;

public interface RequestInfo {
    int getCode();

    ProtocolVersion getVersion();

    String getMethod();
}
