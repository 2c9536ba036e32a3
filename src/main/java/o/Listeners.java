/*
 * Adapts Volley's callbacks so implementers write onSuccess, or an onErrorResponse taking
 * ErrorResponse, while default methods forward Volley's calls.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's {@link Response} callbacks under the names and method spellings some requests use. */
public final class Listeners {
    private Listeners() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            // Volley calls onResponse, and this passes each response on to onSuccess.
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(ErrorResponse error);

        @Override
        default void onErrorResponse(VolleyError error) {
            // The argument's static type is ErrorResponse, so the overload taking ErrorResponse is
            // chosen and this does not call itself.
            onErrorResponse(new ErrorResponse(error));
        }
    }
}
