/*
 * Builds the login captcha POST on JsonPayloadRequest with the login screen's callbacks. Its
 * headers hold only the content type, the stored app code and the device type.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * POST request for a new login captcha. The reply's authToken goes with the captcha text in the
 * login request's headers.
 */
final class CaptchaRequest extends JsonPayloadRequest {

    private LoginActivity activity;

    CaptchaRequest(LoginActivity activity, String captchaUrl, JSONObject jsonParam, RequestCallbacks.Listener responseListener, RequestCallbacks.ErrorListener errorListener) {
        super(Request.Method.POST, captchaUrl, jsonParam, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The app code is looked up when headers are requested, not at construction, so a value
        // stored in between is the one sent. If it is unset, an empty string is sent.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
