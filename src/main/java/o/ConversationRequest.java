/*
 * Builds the authenticated GET that fetches one conversation for NotificationDetailsActivity,
 * which supplies the URL and both listeners. Headers are built when Volley asks for them. The auth
 * token and app code therefore come from the default shared preferences at send time, and an empty
 * string is sent for either key when it is absent.
 */
package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

final class ConversationRequest extends StringRequest {

    private NotificationDetailsActivity activity;

    ConversationRequest(NotificationDetailsActivity e, final String url, final Response.Listener responseListener, final Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, (Response.Listener)responseListener, (Response.ErrorListener)errorListener);
        this.activity = e;
    }


    @Override
    public final Map<String, String> getParams() {
        // Empty parameter map; the conversation id travels in the URL query instead.
        return new HashMap<>();
    }


    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Content-Type", "application/json; charset=utf-8");
        param.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN",""));
        param.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return param;
    }
}
