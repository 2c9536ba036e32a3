/*
 * Volley string request for the location lookup, built with method code 0, which Volley uses for
 * GET. The body reaches the response listener as a String, which SuggestionResponseListener casts.
 * The auth token and app code are looked up whenever Volley asks for headers, and each falls back
 * to an empty string when its preference key is absent.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class LocationRequest extends StringRequest {


    private SuggestionActivity activity;

    LocationRequest(SuggestionActivity activity, String submitUrl, Response.Listener responseListener, Response.ErrorListener errorListener)
    {
        super(0,submitUrl,responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
