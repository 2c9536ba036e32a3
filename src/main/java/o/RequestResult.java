/*
 * Routes Volley's callbacks to other method names: a success goes through onResponse to onResult,
 * and an error goes through onErrorResponse to onRequestFailed, wrapped as a RequestFailure.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's {@link Response} callbacks under the names and method spellings some requests use. */
public final class RequestResult {
    private RequestResult() {
    }

    public interface ResultListener<T> extends Response.Listener<T> {
        void onResult(T response);

        @Override
        default void onResponse(T response) {
            onResult(response);
        }
    }

    public interface Listener<T> extends Response.Listener<T> {
    }

    public interface FailureListener extends Response.ErrorListener {
        void onRequestFailed(RequestFailure failure);

        @Override
        default void onErrorResponse(VolleyError error) {
            // The RequestFailure keeps the error's network response and holds the error itself as
            // its cause.
            onRequestFailed(new RequestFailure(error));
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
    }
}
