package o;

import com.android.volley.Response;
import org.json.JSONObject;

/** Volley's {@link JsonObjectRequest} under the name some of the app's requests extend. */
public class BaseJsonRequest extends JsonObjectRequest {
    public BaseJsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
