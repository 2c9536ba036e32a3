/*
 * Maps Volley's success and error callbacks onto other method names: a Volley error arrives at
 * onErrorResponse(VolleyError), whose default wraps it and forwards it to the overload or method
 * that an implementer overrides.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.RequestError;

/** Volley's {@link Response} callbacks under the names and method spellings some requests use. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public interface Listener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        default void onErrorResponse(NetworkError error) {
        }

        default void onErrorResponse(RequestError error) {
        }

        @Override
        default void onErrorResponse(VolleyError error) {
            // Both overloads run for every error, so an implementer may override either one, and
            // the one left alone does nothing.
            onErrorResponse(new NetworkError(error));
            onErrorResponse(new RequestError(error));
        }
    }

    public interface FailureListener extends Response.ErrorListener {
        void onFailure(RequestFailure failure);

        @Override
        default void onErrorResponse(VolleyError error) {
            onFailure(new RequestFailure(error));
        }
    }
}
