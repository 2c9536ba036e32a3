package o;

import com.android.volley.VolleyError;

/** Volley's {@link VolleyError} under the name some of the app's callbacks use. */
public class NetworkError extends VolleyError {
    public NetworkError(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
