package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.Request;

/**
 * A request that adds the user's refresh and authentication tokens to the headers.
 */
final class WarningsRefreshRequest extends StringRequest {

    /** The {@link WarningslistActivity} this request is for. */
    private WarningslistActivity activity;
    /**
     * Both tokens are fixed when the request is made. A later preference change does not alter
     * this request.
     */
    private String refreshToken;
    private String authToken;

    /**
     * Constructor.
     *
     * @param activity the {@link WarningslistActivity} this request is for
     * @param url the URL to make the request to
     * @param responseListener the method to invoke on a successful response
     * @param errorListener the method to invoke on an error response
     */
    WarningsRefreshRequest(WarningslistActivity activity, String url,
                        Response.Listener responseListener,
                        Response.ErrorListener errorListener, String refreshToken, String authToken) {
        super(Request.Method.GET, url, responseListener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getParams() {
        // The refresh sends no parameters. Both tokens travel in the headers only.
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The caller reads these tokens with a null default, so a missing token goes into the
        // header map as a null value.
        headers.put("X-REFRESH-TOKEN", refreshToken);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }

}
