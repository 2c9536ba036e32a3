/*
 * A Volley JSON request sent with PUT. Its headers carry a token saved under "auhTokenfromCaptcha"
 * and an app code, both read from default shared preferences each time headers are built.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

public final class ResetPasswordRequest
        extends JsonObjectRequest
{
    private Context context;

    public ResetPasswordRequest(String url, JSONObject body, RequestResult.ResultListener listener, RequestResult.FailureListener errorListener, Context context)
    {
        // Body, URL and listeners are passed straight to the parent request. The context is kept
        // only so that getHeaders can reach the preferences.
        super(Request.Method.PUT, url, body, listener, errorListener);
        this.context = context;
    }

    @Override
    public final Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // If no token has been stored yet, the header is sent with an empty string rather than
        // left out.
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.context).getString("auhTokenfromCaptcha", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.context).getString("APP_CODE", ""));
        return headers;
    }
}
