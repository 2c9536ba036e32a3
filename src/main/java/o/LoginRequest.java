/*
 * Builds the login POST: the credentials JSON goes in the body, while the captcha, auth token,
 * stored APP_CODE and device type go in headers built on each getHeaders call.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class LoginRequest extends JsonPayloadRequest {

    private LoginActivity activity;

    private String captcha;

    private String authToken;

    LoginRequest(LoginActivity activity, String loginUrl, JSONObject jsonParam, RequestCallbacks.Listener responseListener, RequestCallbacks.ErrorListener errorListener, String captcha, String authToken) {
        super(Request.Method.POST, loginUrl, jsonParam, responseListener, errorListener);
        this.activity = activity;
        this.captcha = captcha;
        // Both values are fixed here, so a token stored on the activity after the request is built
        // is not sent.
        this.authToken = authToken;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type","application/json; charset=utf-8");
        // Falls back to an empty string when no APP_CODE has been saved.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("CAPTCHA", captcha);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("deviceType", "ANDROID");
        return headers;
    }

}
