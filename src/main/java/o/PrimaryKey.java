package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's {@link Response} callbacks under the names the app's requests use. */
public final class PrimaryKey {
    private PrimaryKey() {
    }

    public interface IconCompatParcelizer<T> extends Response.Listener<T> {
        void IconCompatParcelizer(T response);

        @Override
        default void onResponse(T response) {
            IconCompatParcelizer(response);
        }
    }

    public interface RemoteActionCompatParcelizer extends Response.ErrorListener {
        void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error);

        @Override
        default void onErrorResponse(VolleyError error) {
            RemoteActionCompatParcelizer(new ProvidedAutoMigrationSpec(error));
        }
    }
}
