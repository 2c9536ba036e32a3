/*
 * Builds the POST that marks announcements as viewed. The given JSON object is the body, passed
 * through the JsonObjectRequest base class, and the reply goes to the supplied listeners. The
 * headers are built when the request is sent, reading ATOKEN and APP_CODE from default
 * preferences, with empty strings when absent. This way a view update repeated by refreshSession
 * carries the newly saved token.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class ViewAnnouncementRequest extends JsonObjectRequest {
    private AnnouncementsActivity activity;

    ViewAnnouncementRequest(AnnouncementsActivity activity, String URL,
                            JSONObject requestObj, Response.Listener successListener,
                            Response.ErrorListener errorListener) {
        super(Request.Method.POST, URL, requestObj, successListener, errorListener);
        this.activity = activity;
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
