package o;

import com.android.volley.Response;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;

/** Volley's {@link JsonObjectRequest} whose headers are built by {@code write()}. */
public class lambda3s68izs9RCe2upmu8CDLAvlPAwI extends JsonObjectRequest {
    public lambda3s68izs9RCe2upmu8CDLAvlPAwI(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    public Map<String, String> write() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() {
        return write();
    }
}
