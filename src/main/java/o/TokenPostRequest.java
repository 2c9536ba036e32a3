/*
 * Builds an authenticated PUT request for the token call. The JSON body and both listeners go to
 * BaseJsonRequest. getHeaders adds a JSON content type, the auth token passed to the constructor,
 * the APP_CODE read from default shared preferences and the device type. getParams returns an
 * empty map, so no form parameters are added.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

final class TokenPostRequest extends BaseJsonRequest {

    private RegistrationActivity activity;
    private String authToken;

    TokenPostRequest(RegistrationActivity activity, String url, JSONObject requestObject, ResponseListener responseListener,
                     com.android.volley.Response.ErrorListener errorListener, String authToken) {
        // The HTTP method is PUT.
        super(Request.Method.PUT, url, requestObject, responseListener, errorListener);
        this.activity = activity;
        this.authToken = authToken;
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-AUTH-TOKEN", authToken);
        // APP_CODE is read from preferences on each call rather than stored once, so a changed
        // value takes effect on the next request.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;

    }
}
