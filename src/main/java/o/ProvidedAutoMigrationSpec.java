package o;

import com.android.volley.VolleyError;

/** A {@link VolleyError} whose HTTP status is read as {@code IconCompatParcelizer.read}. */
public class ProvidedAutoMigrationSpec extends VolleyError {
    public final Status IconCompatParcelizer;

    public ProvidedAutoMigrationSpec(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        IconCompatParcelizer = error.networkResponse == null ? null : new Status(error.networkResponse.statusCode);
    }

    public static final class Status {
        public final int read;
        public final int statusCode;

        Status(int code) {
            read = code;
            statusCode = code;
        }
    }
}
