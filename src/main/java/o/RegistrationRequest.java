/*
 * Builds a GET request that delivers its reply as a String to the supplied listener. It supplies
 * the activity's regId as a parameter and auth headers read from the default shared preferences.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class RegistrationRequest extends StringRequest {

    private ReportActivity activity;

    RegistrationRequest(ReportActivity activity, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, str, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // regId is read from the activity when Volley calls getParams, so its current value at
        // send time is used, not the value at construction.
        hashMap.put("regId", this.activity.regId);
        return hashMap;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // Unlike the other request classes here, a missing ATOKEN gives an empty string rather
        // than null.
        hashMap.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("ATOKEN", ""));
        hashMap.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("APP_CODE", ""));
        return hashMap;
    }
}
