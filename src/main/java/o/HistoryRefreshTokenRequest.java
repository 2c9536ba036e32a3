/*
 * Builds the GET call that swaps a stored refresh token for new tokens after the history call got
 * a 401. Both tokens come in through the constructor and leave only as headers. The app code is
 * read from default preferences each time the headers are built.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class HistoryRefreshTokenRequest extends StringRequest {

    private IncidentHistoryActivity activity;

    private String refreshToken;
    private String authToken;

    HistoryRefreshTokenRequest(IncidentHistoryActivity n, String url, Response.Listener resListener, Response.ErrorListener errorListener
            , String refresh, String auth) {

        super(Request.Method.GET, url, resListener, errorListener);
        activity = n;
        refreshToken = refresh;
        authToken    = auth;
    }

    @Override
    public final Map<String, String> getParams() {
        // Returns an empty map, so nothing but the URL and the headers is sent.
        HashMap<String, String> map = new HashMap<String, String>();

        return map;
    }

    // HTTP headers sent with the request
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("X-REFRESH-TOKEN", refreshToken);
        params.put("X-AUTH-TOKEN", authToken);
        // A missing APP_CODE preference sends an empty string rather than leaving the header out.
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).
                getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");

        return params;
    }
}
