package o;

import com.android.volley.VolleyError;

/** Volley's {@link VolleyError} under the name some of the app's callbacks use. */
public class ApiError extends VolleyError {
    public ApiError(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        response = error.networkResponse;
    }

    public final com.android.volley.NetworkResponse response;
}
