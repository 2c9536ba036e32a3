/*
 * Builds the token-refresh GET as a Volley StringRequest whose text reply refreshSession parses.
 * Unlike the other requests, it takes both tokens from its constructor, where refreshSession reads
 * them from preferences before queuing. It sends them as X-REFRESH-TOKEN and X-AUTH-TOKEN,
 * alongside the app code and device type.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class AnnouncementsRefreshRequest extends StringRequest {
    private String refreshToken;
    private String authToken;
    private AnnouncementsActivity activity;

    AnnouncementsRefreshRequest(AnnouncementsActivity activity, String URL,
                        Response.Listener listener,
                        Response.ErrorListener errorListener, String refreshToken, String authToken) {
        super(Request.Method.GET, URL, listener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null token passed in from refreshSession is put into the map as null, since HashMap
        // accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-REFRESH-TOKEN", refreshToken);
        params.put("X-AUTH-TOKEN", authToken);
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");
        return params;
    }
}
