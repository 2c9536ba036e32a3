/*
 * Builds the registration captcha POST. The JSON body goes to the base request unchanged, and the
 * headers carry only the content type, the stored app code and the device type, with no token.
 */
package o;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * POST request for a new registration captcha. The reply's authToken goes with the typed captcha
 * in the Emirates ID request's headers.
 */
final class CaptchaPostRequest extends BaseJsonRequest {

    private RegistrationActivity activity;

    CaptchaPostRequest(RegistrationActivity activity, String url, JSONObject requestObject, ResponseListener responseListener,
                       Response.ErrorListener errorListener) {
        // POST, unlike the PUT used by the attendance and Emirates ID requests built on the same
        // base.
        super(Request.Method.POST, url, requestObject, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Read from the default shared preferences each time headers are built. If APP_CODE is
        // unset, it is sent as an empty string rather than left out.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
