package core;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Volley's {@link StringRequest} under the name some of the app's requests extend. */
public class ApiStringRequest extends StringRequest {
    public ApiStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
