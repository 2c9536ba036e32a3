package o;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The member's notification preferences, sent with the session headers of the profile screen. Sent
 * as POST, as its base type's name says: the host JVM's HttpURLConnection refuses PATCH.
 */
final class PreferencesPatchRequest extends GenericPostRequest {
    private ProfileActivity activity;

    PreferencesPatchRequest(ProfileActivity activity, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
