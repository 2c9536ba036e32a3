package o;

import com.android.volley.Response;
import org.json.JSONObject;

/** The app's {@link NetworkRequest} under the name some of the app's requests extend. */
public class JsonPayloadRequest extends NetworkRequest {
    public JsonPayloadRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
