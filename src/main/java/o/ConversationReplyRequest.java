/*
 * POST request that sends the reply text body to the conversation endpoint. On each send it adds
 * headers for JSON content type, the stored auth token, the stored app code and an Android device
 * marker.
 */
package o;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class ConversationReplyRequest extends ApiJsonRequest {
    private NotificationReplyActivity activity;

    ConversationReplyRequest(NotificationReplyActivity activity, String url, JSONObject postBody, ApiCallbacks.ResponseListener listener, ApiCallbacks.ErrorListener errorListener) {
        super(Request.Method.POST, url, postBody, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        // Preferences are read when Volley asks for headers, not at construction, so the latest
        // saved ATOKEN is used. A missing token or app code is sent as an empty string.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        final String authToken = prefs.getString("ATOKEN", "");
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
