/*
 * Sends a JSON body with the PUT method and adds the content type, the stored ATOKEN and APP_CODE,
 * and the device type as headers. Preferences are read each time getHeaders is called, so a token
 * saved after construction is still picked up.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class JsonPostRequest extends ApiJsonRequest {
    private EventDetailsActivity activity;

    JsonPostRequest(EventDetailsActivity activity, String url, JSONObject jsonRequest, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener) {
        super(Request.Method.PUT, url, jsonRequest, successListener, errorListener);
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
