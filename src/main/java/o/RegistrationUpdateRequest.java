/*
 * Builds a GET request whose String reply goes to the supplied listener. It carries the activity's
 * regId as a parameter and auth headers taken from the default shared preferences when Volley asks
 * for them.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class RegistrationUpdateRequest extends StringRequest {

    private ReportActivity activity;

    RegistrationUpdateRequest(ReportActivity activity, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, str, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // regId is read from the activity at the moment Volley calls getParams, not when the
        // request is built.
        hashMap.put("regId", this.activity.regId);
        return hashMap;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // Unlike RegistrationRequest, a missing ATOKEN here gives a null header value rather than
        // an empty string.
        hashMap.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("ATOKEN", null));
        hashMap.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("APP_CODE", ""));
        return hashMap;
    }
}
