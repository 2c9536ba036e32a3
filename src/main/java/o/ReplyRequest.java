/*
 * A PUT request that records a reply; the event and reply ids travel in the query string, so the
 * parameter map is empty. The headers carry the content type, the stored ATOKEN and APP_CODE read
 * when the headers are built, and the device type.
 */
package o;

import android.preference.PreferenceManager;

import core.ApiStringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class ReplyRequest extends ApiStringRequest {
    private EventDetailsActivity activity;

    ReplyRequest(EventDetailsActivity activity, String s, ApiCallbacks.SuccessListener successListener, ApiCallbacks.ErrorListener errorListener) {
        super(Request.Method.PUT, s, successListener, errorListener);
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
        // An absent token is sent as an empty value; no login redirect happens here.
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
