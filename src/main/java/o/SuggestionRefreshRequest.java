/*
 * Carries the token refresh for SuggestionActivity.refreshToken: the refresh token and the current
 * auth token go in headers together with the app code, and getParams supplies an empty map.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Refresh call with method code 0. The tokens are captured when built, unlike the other requests,
 * which read preferences in getHeaders().
 */
final class SuggestionRefreshRequest extends StringRequest {



    private SuggestionActivity activity;
   private String authToken;
    private String refreshToken;

    SuggestionRefreshRequest(SuggestionActivity activity, String submitUrl, Response.Listener responseListener, Response.ErrorListener errorListener, String refreshToken, String authToken)
    {
        super(0,submitUrl,responseListener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-REFRESH-TOKEN", refreshToken);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
