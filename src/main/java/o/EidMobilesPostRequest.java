/*
 * Builds the Emirates ID lookup as a JSON PUT. Its headers combine the stored app code with the
 * captcha text and token the caller passes in. Both values are fixed at construction, so every
 * header build repeats them.
 */
package o;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Request for the mobile numbers on record for an Emirates ID. Its headers carry the typed captcha
 * and the captcha's auth token alongside the JSON body.
 */
final class EidMobilesPostRequest extends BaseJsonRequest {

    private RegistrationActivity activity;
    private String captcha;
    private String authToken;

    EidMobilesPostRequest(RegistrationActivity activity, String url, JSONObject requestObject, ResponseListener responseListener,
                          Response.ErrorListener errorListener, String captcha, String authToken) {
        super(Request.Method.PUT, url, requestObject, responseListener, errorListener);
        this.activity = activity;
        this.captcha = captcha;
        this.authToken = authToken;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        // The captcha and token are copied in as given. Whatever the caller passed, null included,
        // is what the map holds.
        headers.put("CAPTCHA", captcha);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
