/*
 * Builds the paged GET for the incident history list. The page and size travel in the URL the
 * activity passes in, and every header value is read again from default preferences whenever
 * Volley asks for headers, so a token saved by a refresh is used by the next request.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class HistoryRequest extends StringRequest {

    private IncidentHistoryActivity activity;

    HistoryRequest(IncidentHistoryActivity n, String url, Response.Listener reportResponseListener, Response.ErrorListener errorListener) {

        super(Request.Method.GET, url, reportResponseListener, errorListener);
        activity = n;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<String, String>();

        return map;
    }

    // HTTP headers sent with the request
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json; charset=utf-8");
        // ATOKEN is read at send time, so a retry after a token refresh carries the new token;
        // when no token is stored, an empty string is sent.
        params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).
                getString("ATOKEN", ""));
        params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).
                getString("APP_CODE", ""));
        params.put("deviceType", "ANDROID");

        return params;
    }
}
