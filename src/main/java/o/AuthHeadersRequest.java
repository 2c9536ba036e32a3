/*
 * A GET StringRequest tied to an EventsActivity. It sends no form parameters and attaches the same
 * headers that the activity's own event requests build.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

/**
 * The activity is kept only so getHeaders can reach the app's default shared preferences.
 */
final class AuthHeadersRequest extends StringRequest {
    private EventsActivity activity;

    AuthHeadersRequest(final EventsActivity activity, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * Headers are built each time Volley asks for them, so a token saved after a refresh is picked
     * up. A missing ATOKEN or APP_CODE preference becomes an empty string.
     */
    @Override
    public final Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }

}
