/*
 * Builds the GET request for the token refresh endpoint. The refresh and auth tokens are fixed
 * when the request is constructed and are sent as X-REFRESH-TOKEN and X-AUTH-TOKEN. APP_CODE is
 * read from the default preferences each time getHeaders() runs and is sent as an empty string
 * when unset. The params map is always empty.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class TrainingsTokenRefreshRequest extends StringRequest {
    private AttendedTrainingsActivity activity;
    private String refreshToken;
    private String authToken;

    /**
     * The caller passes the refresh token before the auth token, matching this parameter order.
     */
    TrainingsTokenRefreshRequest(AttendedTrainingsActivity xx, String s, Response.Listener cc, Response.ErrorListener listener, String refreshToken,String authToken) {
        super(Request.Method.GET, s, cc, listener);
        this.activity = xx;
        this.refreshToken=refreshToken;
        this.authToken=authToken;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<String, String>();
        return hashMap;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // These values are whatever refreshTokenAndRetry read from the preferences, which is null
        // when a key is absent.
        hashMap.put("X-REFRESH-TOKEN", this.refreshToken);
        hashMap.put("X-AUTH-TOKEN", this.authToken);
        hashMap.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        hashMap.put("deviceType", "ANDROID");
        return hashMap;
    }
}
