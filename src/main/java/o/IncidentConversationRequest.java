/*
 * Sends a GET request that returns the body as a String; IncidentDetailsActivity.loadDetails uses
 * it to fetch an incident's conversation. Headers are rebuilt each time Volley asks for them.
 * ATOKEN and APP_CODE are read from the default shared preferences through the activity's
 * application context, so a token saved by refreshTokenAndRetry is picked up by the next request
 * built.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class IncidentConversationRequest extends StringRequest {
    private IncidentDetailsActivity activity;

    IncidentConversationRequest(IncidentDetailsActivity activity, String url, Response.Listener listener, Response.ErrorListener listener1) {
        super(Request.Method.GET, url, listener, listener1);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        // A missing preference gives an empty header value, so the header is still sent.
        params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");

        return  params;
    }
}
