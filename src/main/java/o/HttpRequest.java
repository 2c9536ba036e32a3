package o;

import com.android.volley.Request;
import com.android.volley.Response;

/** Volley's {@link Request} under the name {@link JsonBodyRequest} extends. */
public abstract class HttpRequest<T> extends Request<T> {
    public HttpRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
