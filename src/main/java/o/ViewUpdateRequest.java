/*
 * JSON POST that sends the body built by markViewed, whose caller also supplies the URL and both
 * listeners. Headers come from the default shared preferences when Volley asks for them, with
 * empty strings for missing keys, plus a fixed ANDROID device type.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class ViewUpdateRequest extends JsonObjectRequest {
    private NotificationDetailsActivity activity;

    ViewUpdateRequest(NotificationDetailsActivity e, final String s, final JSONObject jsonObject, final Response.Listener responseListener, final Response.ErrorListener errorListener) {
        super(Request.Method.POST, s, (JSONObject)jsonObject, responseListener, errorListener);
        this.activity = e;
    }


    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Content-Type", "application/json; charset=utf-8");
        param.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        param.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        param.put("deviceType", "ANDROID");
        return param;
    }
}
