package core;

import com.android.volley.RetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Volley's {@link JsonObjectRequest} under the name the profile form uses: a GET without a body, a
 * POST with one. The form sets {@link #retryPolicy} as a field.
 */
public class ApiRequest extends JsonObjectRequest {
    public RetryPolicy retryPolicy;

    public ApiRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, null, listener, errorListener);
    }

    public ApiRequest(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}
