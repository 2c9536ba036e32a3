/*
 * Builds the authenticated POST that sends a JSON traffic-incident body. The auth headers come
 * from the default shared preferences each time Volley calls getHeaders, so a token stored after
 * construction is still used.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class TrafficSubmitRequest extends JsonObjectRequest {

    private ReportActivity activity;

    TrafficSubmitRequest(ReportActivity activity, String str, JSONObject jSONObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, str, jSONObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // With no stored ATOKEN this header value is null; APP_CODE falls back to an empty string.
        hashMap.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("ATOKEN", null));
        hashMap.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("APP_CODE", ""));
        return hashMap;
    }
}
