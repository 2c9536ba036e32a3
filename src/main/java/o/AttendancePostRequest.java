package o;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Request that verifies a training attendance code for an Emirates ID. It needs no login, so only
 * the app code and device type go as headers.
 */
final class AttendancePostRequest extends BaseJsonRequest {

    private RegistrationActivity activity;

    AttendancePostRequest(RegistrationActivity activity, String url, JSONObject requestObject, ResponseListener responseListener,
                          Response.ErrorListener errorListener) {
        super(Request.Method.PUT, url, requestObject, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
