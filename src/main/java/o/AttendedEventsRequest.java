package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

/**
 * Attended list call. ATOKEN and APP_CODE are read from the default preferences each time getHeaders()
 * runs, and go out as empty strings when unset. The params map is always empty.
 */
final class AttendedEventsRequest extends StringRequest {
    private AttendedTrainingsActivity activity;

    AttendedEventsRequest(AttendedTrainingsActivity xx, String s, Response.Listener cc, Response.ErrorListener listener) {
        super(Request.Method.GET, s, cc, listener);
        this.activity = xx;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN",""));
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE",""));
        params.put("deviceType", "ANDROID");
        return params;
    }
}
