/*
 * POST request for a security report that sends a JSON body, with the auth token and app code
 * taken from the default shared preferences.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class SecurityUploadRequest extends JsonObjectRequest {

    private ReportActivity activity;

    SecurityUploadRequest(ReportActivity activity, String url, JSONObject jsonRequest,
                          Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        // Both values are read again on each call. A missing token becomes a null header value,
        // while a missing app code becomes an empty string.
        headers.put("X-AUTH-TOKEN", PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext())
                .getString("ATOKEN", null));
        headers.put("APP_CODE", PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext())
                .getString("APP_CODE", ""));


        return headers;
    }


}
