/*
 * Lets an error listener take a RequestError instead of Volley's error: the default
 * onErrorResponse(VolleyError) wraps each error and calls the abstract overload, which every
 * implementer must provide.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.RequestError;

/** Volley's {@link Response} callbacks under the names some requests use. */
public final class ResponseCallback {
    private ResponseCallback() {
    }

    public interface Listener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onErrorResponse(new RequestError(error));
        }
    }
}
