/*
 * Gives Volley's callbacks the names some requests implement; the error listener wraps each
 * VolleyError in ErrorDetails and passes it on.
 */
package lib;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's {@link Response} callbacks under the names some requests use. */
public final class ResponseListeners {
    private ResponseListeners() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(ErrorDetails error);

        @Override
        default void onErrorResponse(VolleyError error) {
            // Overload resolution picks the ErrorDetails method because it is the more specific
            // type, so this does not call itself.
            onErrorResponse(new ErrorDetails(error));
        }
    }
}
