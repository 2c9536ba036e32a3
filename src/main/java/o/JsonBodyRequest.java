/*
 * Base for Volley requests that send a string body encoded as UTF-8 under a JSON content type and
 * hand each parsed result to a listener; subclasses supply parseNetworkResponse.
 */
package o;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

public abstract class JsonBodyRequest<T> extends HttpRequest<T> {
    /**
     * Formatted once into application/json; charset=utf-8 and returned by both content-type
     * getters.
     */
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", new Object[]{"utf-8"});
    private final String requestBody;
    private final Response.Listener<T> listener;

    @Override
    public abstract Response<T> parseNetworkResponse(NetworkResponse networkResponse);

    public JsonBodyRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public final void deliverResponse(T response) {
        // The listener is called without a check, so it must be non-null.
        this.listener.onResponse(response);
    }

    @Override
    public final byte[] getPostBody() {
        // The old and new body accessors both delegate to getBody, so either path sends the same
        // bytes.
        return getBody();
    }

    @Override
    public final String getPostBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final byte[] getBody() {
        try {
            String body = this.requestBody;
            // A null body yields null, meaning no body is sent; an encoding failure is logged and
            // also yields null.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return CONTENT_TYPE;
    }
}
