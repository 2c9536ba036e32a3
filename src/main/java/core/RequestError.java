package core;

import com.android.volley.VolleyError;

/** Volley's {@link VolleyError} under the name some of the app's callbacks use. */
public class RequestError extends VolleyError {
    public RequestError(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        this.error = error.networkResponse == null ? null : new Code(error.networkResponse.statusCode);
    }

    public final Code error;

    public static final class Code {
        public final int code;

        Code(int code) {
            this.code = code;
        }
    }
}
