/*
 * GET request to the token-refresh endpoint with no parameters. Its headers carry the refresh and
 * auth tokens given at construction, plus the stored app code and an Android device marker.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class ReplyRefreshTokenRequest extends core.ApiStringRequest {
    private NotificationReplyActivity activity;
    /**
     * Both tokens are captured when the request is built, unlike the other requests, which read
     * ATOKEN when headers are built.
     */
    private String refreshToken;
    private String authToken;

    ReplyRefreshTokenRequest(NotificationReplyActivity activity, String url, ApiCallbacks.ResponseListener listener, ApiCallbacks.ErrorListener errorListener, String refreshToken, String authToken) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    /**
     * An empty map, so no parameters are sent.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-REFRESH-TOKEN", refreshToken);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
