/*
 * GET to the refresh endpoint, built by NotificationDetailsActivity.refreshAndRetry. Both tokens
 * are taken as constructor arguments, fixed when refreshAndRetry runs, rather than read at send
 * time. Only the app code is read from preferences when headers are built, and a fixed ANDROID
 * device type is added.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class RefreshTokenRequest extends StringRequest {
    private NotificationDetailsActivity activity;
    private String refreshToken;
    private String authToken;

    RefreshTokenRequest(NotificationDetailsActivity e, final String url, final Response.Listener responseListener, final Response.ErrorListener errorListener, String refreshToken , String attoken) {
        super(Request.Method.GET, url, (Response.Listener)responseListener, (Response.ErrorListener)errorListener);
        this.activity = e;
        this.refreshToken = refreshToken;
        this.authToken = attoken;
    }


    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }


    @Override
    public final Map<String, String> getHeaders() {
        final Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=utf-8");
        // A null token passed to the constructor goes into the map as a null value.
        map.put("X-REFRESH-TOKEN", refreshToken);
        map.put("X-AUTH-TOKEN", authToken);
        map.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        map.put("deviceType", "ANDROID");
        return map;
    }
}
