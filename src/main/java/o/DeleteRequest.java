/*
 * Builds an HTTP request whose getMethod always reports DELETE, optionally aimed at a URI parsed
 * with URI.create.
 */
package o;

import java.net.URI;

public final class DeleteRequest extends BaseHttpRequest {
    public DeleteRequest() {
    }

    public DeleteRequest(String uriParsed) {
        setUri(URI.create(uriParsed));
    }

    @Override
    public final String getMethod() {
        String str = "DELETE";
        return str;
    }
}
