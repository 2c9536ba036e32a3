/*
 * A PUT request for an attendance-code check that sends the JSON body it is given, which here is
 * the eventId and the attendanceCode. getParams returns an empty map. The headers carry the
 * content type, the stored ATOKEN and APP_CODE read each time getHeaders is called, and the device
 * type.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class VerifyCodeRequest extends ApiJsonRequest {
    private EventDetailsActivity activity;

    VerifyCodeRequest(EventDetailsActivity activity, String s, JSONObject jsonRequest, ApiCallbacks.SuccessListener successListener, ApiCallbacks.ErrorListener errorListener) {
        super(Request.Method.PUT, s, jsonRequest, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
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
