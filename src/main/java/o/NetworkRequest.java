package o;

import com.android.volley.Response;
import org.json.JSONObject;

/** Volley's JSON object request under the name the login screen types its requests with. */
public class NetworkRequest extends JsonObjectRequest {
    public NetworkRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
