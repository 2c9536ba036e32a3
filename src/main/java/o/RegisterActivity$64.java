/*
 * Sends the membership form as a JSON POST and supplies its headers: the content type, the stored
 * APP_CODE (empty when none is stored) and deviceType ANDROID. No auth token header is sent.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

/**
 * POST of the membership form to the register endpoint.
 */
final class RegisterActivity$64 extends JsonObjectRequest {
    private RegisterActivity registerActivity;

    RegisterActivity$64(RegisterActivity registerActivity, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.registerActivity = registerActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The preference is read each time Volley asks for headers, so a code stored after
        // construction is still used.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.registerActivity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
