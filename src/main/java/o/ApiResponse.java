/*
 * Adapts Volley's callbacks to interfaces with one abstract method each, so a lambda can implement
 * any of them. Each default Volley method converts the error or response and forwards it.
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.RequestError;

/** Volley's {@link Response} callbacks under the names and method spellings some requests use. */
public final class ApiResponse {
    private ApiResponse() {
    }

    public interface ApiSuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface Listener<T> extends Response.Listener<T> {
    }

    public interface ApiErrorListener extends Response.ErrorListener {
        void onError(ApiError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(new ApiError(error));
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            // RequestError's error field is null when the VolleyError carries no network response,
            // so there is no status code to read.
            onError(new RequestError(error));
        }
    }
}
