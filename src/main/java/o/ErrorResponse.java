package o;

import com.android.volley.VolleyError;

/** Volley's {@link VolleyError} under the name some of the app's callbacks use. */
public class ErrorResponse extends VolleyError {
    public ErrorResponse(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
