package lib;

import com.android.volley.VolleyError;

/** Volley's {@link VolleyError} under the name some of the app's callbacks use. */
public class ErrorDetails extends VolleyError {
    public ErrorDetails(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
