/*
 * Sends a JSON body with the POST method and adds the content type, the stored ATOKEN and
 * APP_CODE, and the device type as headers. Preferences are read each time getHeaders is called,
 * so a token saved after construction is still picked up.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class JsonPutRequest extends ApiJsonRequest {
    private EventDetailsActivity activity;

    JsonPutRequest(EventDetailsActivity activity, String s, JSONObject jsonRequest, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener) {
        super(Request.Method.POST, s, jsonRequest, successListener, errorListener);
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
