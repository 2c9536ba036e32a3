/*
 * A GET request for stored feedback. Its headers carry the content type, the current ATOKEN and
 * the APP_CODE, read when the headers are built. There is no deviceType header, and an absent
 * token is simply sent as an empty value.
 */
package o;

import android.preference.PreferenceManager;

import core.ApiStringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class FeedbackRequest extends ApiStringRequest {
    private EventDetailsActivity activity;

    FeedbackRequest(EventDetailsActivity activity, String url, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Parameters travel in the URL query that submitFeedback builds.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
