/*
 * Gives Volley's success and error callbacks the names some requests implement; the error listener
 * wraps each VolleyError in a RequestError before handing it on.
 */
package core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's {@link Response} callbacks under the names some requests use. */
public final class ResponseCallbacks {
    private ResponseCallbacks() {
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            // RequestError is the more specific overload, so this call reaches the abstract method
            // and does not recurse into itself.
            onErrorResponse(new RequestError(error));
        }
    }
}
