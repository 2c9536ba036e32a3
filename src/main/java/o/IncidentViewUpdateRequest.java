/*
 * Sends a POST with a JSON body that IncidentDetailsActivity fills with the ids of requests the
 * user has now seen. Its reply goes to ViewedIdsCallback and failures go to
 * IncidentViewUpdateErrorListener. Headers are rebuilt each time they are requested, from ATOKEN
 * and APP_CODE in the default shared preferences (empty when unset), plus a fixed device type.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class IncidentViewUpdateRequest extends JsonObjectRequest {
    private IncidentDetailsActivity activity;

    IncidentViewUpdateRequest(IncidentDetailsActivity activity, String url, JSONObject jsonBody, Response.Listener listener, Response.ErrorListener listener1) {
        super(Request.Method.POST, url, jsonBody, listener, listener1);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");

        return params;
    }
}
