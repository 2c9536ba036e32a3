/*
 * Sends a GET request for new tokens, built by refreshTokenAndRetry. Unlike the other requests
 * here, the refresh and auth token headers come from fields set in the constructor, so they keep
 * the values read when the request was created. Only APP_CODE is read from preferences each time
 * headers are built. getParams supplies an empty map, so the request itself adds no parameters.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class TokenRefreshRequest extends StringRequest {
    private String authToken;
    private IncidentDetailsActivity activity;
    private String refreshToken;

    TokenRefreshRequest(IncidentDetailsActivity activity, String url, Response.Listener listener, Response.ErrorListener listener1, String refreshToken, String
            authToken) {
        super(Request.Method.GET, url, listener, listener1);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-REFRESH-TOKEN", this.refreshToken);
        params.put("X-AUTH-TOKEN", this.authToken);
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");

        return params;
    }
}
