package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.Request;

/**
 * A request that adds the user's authentication token to the headers.
 */
final class AuthenticatedStringRequest extends StringRequest {

    /** The {@link WarningslistActivity} this request is for. */
    private WarningslistActivity activity;

    /**
     * Constructor.
     *
     * @param activity the {@link WarningslistActivity} this request is for
     * @param url the URL to make the request to
     * @param responseListener the method to invoke on a successful response
     * @param errorListener the method to invoke on an error response
     */
    AuthenticatedStringRequest(WarningslistActivity activity, String url,
                               Response.Listener responseListener,
                               Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // deviceType goes out both as a parameter and as a header.
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceType","ANDROID");
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The token is read when the headers are built, not when the request is made, so a token
        // saved by a refresh is used by the next request. An absent token sends an empty string.
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }

}
