/*
 * The same PUT request as the password reset one, except that X-AUTH-TOKEN is read from the
 * "ATOKEN" preference. Headers are rebuilt from preferences on each call, so a token saved later
 * is picked up.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

public final class ResetTokenRequest
        extends JsonObjectRequest
{
    private Context context;

    public ResetTokenRequest(String url, JSONObject body, RequestResult.ResultListener listener, RequestResult.FailureListener errorListener, Context context)
    {
        super(Request.Method.PUT, url, body, listener, errorListener);
        this.context = context;
    }

    @Override
    public final Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Sends an empty token when "ATOKEN" has never been saved.
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(this.context).getString("ATOKEN", ""));
        // APP_CODE also defaults to an empty string when it is absent.
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.context).getString("APP_CODE", ""));
        return headers;
    }
}
