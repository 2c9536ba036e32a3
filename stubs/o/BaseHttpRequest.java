// Name under which the tree's Apache HttpClient copies (HttpGetRequest, DeleteRequest, ...) reach
// HttpClient's HttpRequestBase: a thin class over the served one, with setUri for its setURI.
package o;

import org.apache.http.client.methods.HttpRequestBase;

import java.net.URI;

public abstract class BaseHttpRequest extends HttpRequestBase {
    public void setUri(URI uri) {
        setURI(uri);
    }
}
