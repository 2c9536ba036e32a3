/*
 * Lets a request's listener override whichever success or error hook it spells. Every hook has an
 * empty default, and Volley's own methods forward to the hooks.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.RequestError;

/** Volley's {@link Response} callbacks under the names and method spellings some requests use. */
public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        default void onSuccess(T response) {
        }

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        default void onError(ApiError error) {
        }

        default void onError(RequestError error) {
        }

        default void onErrorResponse(ApiError error) {
        }

        @Override
        default void onErrorResponse(VolleyError error) {
            // The two ApiError hooks share one ApiError, and the RequestError hook gets its own
            // wrapper. All three hooks run in this order, so a listener that overrides two of them
            // handles one failure twice.
            ApiError apiError = new ApiError(error);
            onError(apiError);
            // ApiError is more specific than VolleyError, so this resolves to the ApiError
            // overload and does not call this method again.
            onErrorResponse(apiError);
            onError(new RequestError(error));
        }
    }
}
