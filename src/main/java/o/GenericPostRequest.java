package o;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/** Volley's JSON object request under the name the region save types its request with; the caller sets {@link #retryPolicy} as a field. */
public class GenericPostRequest extends JsonObjectRequest {
    public RetryPolicy retryPolicy;

    public GenericPostRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}
