/*
 * A GET request to the token refresh endpoint that carries both tokens as headers. The tokens are
 * fixed when the request is built, while APP_CODE is read from preferences each time the headers
 * are requested.
 */
package o;

import android.preference.PreferenceManager;

import core.ApiStringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class EventRefreshTokenRequest extends ApiStringRequest {
    private EventDetailsActivity activity;
    private String refreshToken, authToken;

    EventRefreshTokenRequest(EventDetailsActivity activity, String s, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener, String refreshToken, String authToken) {
        super(Request.Method.GET, s, successListener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Either token may be null here, because refreshSession reads them with null defaults;
        // HashMap accepts null values.
        headers.put("X-REFRESH-TOKEN", this.refreshToken);
        headers.put("X-AUTH-TOKEN", this.authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
