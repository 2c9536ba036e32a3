package o;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Collections;
import java.util.Map;

/** Volley's {@link StringRequest} whose params and headers are built by {@code RemoteActionCompatParcelizer()} and {@code write()}. */
public class lambdaESli_ufGKTMJTbM4iCdFlNcDiE extends StringRequest {
    public lambdaESli_ufGKTMJTbM4iCdFlNcDiE(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> RemoteActionCompatParcelizer() {
        return null;
    }

    public Map<String, String> write() {
        return Collections.emptyMap();
    }

    @Override
    protected Map<String, String> getParams() {
        return RemoteActionCompatParcelizer();
    }

    @Override
    public Map<String, String> getHeaders() {
        return write();
    }
}
