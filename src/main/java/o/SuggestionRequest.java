/*
 * POST request that sends the cityId and desc JSON built by SuggestionActivity.submitSuggestion.
 * Its headers look up ATOKEN and APP_CODE in the default preferences each time, with an
 * empty-string fallback, so a resend after refreshToken carries the newly stored token.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;

final class SuggestionRequest extends JsonObjectRequest {

    private SuggestionActivity activity;

    SuggestionRequest(SuggestionActivity activity, String submitUrl, JSONObject params, Response.Listener responseListener, Response.ErrorListener errorListener)
    {
        super(Request.Method.POST, submitUrl, params, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
