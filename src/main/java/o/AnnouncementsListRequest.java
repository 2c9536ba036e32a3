/*
 * Builds the GET for the announcement list as a Volley StringRequest, so the listener receives the
 * raw body text. The headers are produced when Volley sends the request. They read the current
 * ATOKEN and APP_CODE from default preferences, with empty strings when absent, so a list fetch
 * repeated by refreshSession carries the newly saved token.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class AnnouncementsListRequest extends StringRequest {
    private AnnouncementsActivity activity;

    AnnouncementsListRequest(AnnouncementsActivity activity, String URL,
                                Response.Listener listener,
                                Response.ErrorListener errorListener) {
        super(Request.Method.GET, URL, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");
        return params;
    }
}
