/*
 * Registers this device's push token with a POST whose headers carry the auth token given at
 * construction; the login screen is kept only to reach the default shared preferences when Volley
 * asks for headers.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * POST request that registers this device's push token for the user who just logged in, with the
 * new auth token.
 */
final class TokenRequest extends JsonPayloadRequest {

    private LoginActivity activity;

    private String authToken;

    TokenRequest(LoginActivity activity, String url, JSONObject jsonParam, RequestCallbacks.Listener responseListener, RequestCallbacks.ErrorListener errorListener, String authToken) {
        super(Request.Method.POST, url, jsonParam, responseListener, errorListener);
        this.activity = activity;
        this.authToken = authToken;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so an APP_CODE saved after construction is still sent,
        // and a missing one goes as an empty string.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
