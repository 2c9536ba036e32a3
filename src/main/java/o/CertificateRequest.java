/*
 * Builds a GET request whose headers carry the auth token and app code saved in the default shared
 * preferences. The preferences are read through the activity's application context each time the
 * headers are built.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class CertificateRequest extends TextRequest {

    private EventCertificateActivity activity;

    CertificateRequest(EventCertificateActivity activity, String url,
                       RequestResult.Listener listener,
                       RequestResult.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // An empty map, so the GET carries no form parameters.
        return new HashMap<>();
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params1 = new HashMap<>();
        params1.put("Content-Type", "application/json; charset=utf-8");
        // A missing preference key falls back to an empty string, so the header is still present.
        params1.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        params1.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params1.put("deviceType", "ANDROID");
        return params1;
    }
}
