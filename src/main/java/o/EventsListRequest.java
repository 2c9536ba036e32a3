package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

/**
 * All-events list call with the same headers as the attended request. ATOKEN and APP_CODE come
 * from the default preferences whenever getHeaders() runs, become empty strings when unset, and no
 * params are sent.
 */
final class EventsListRequest extends StringRequest {

    private AttendedTrainingsActivity activity;

    EventsListRequest(AttendedTrainingsActivity xx, String s, com.android.volley.Response.Listener cc, Response.ErrorListener listener) {
        super(Request.Method.GET, s, cc, listener);
        this.activity = xx;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<String, String>();
        return hashMap;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        hashMap.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        hashMap.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        hashMap.put("deviceType", "ANDROID");
        return hashMap;
    }


}
