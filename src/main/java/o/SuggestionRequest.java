package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Submits the suggestion with method code 1 and the JSON params as body.
 */
final class SuggestionRequest extends lambda3s68izs9RCe2upmu8CDLAvlPAwI {

    private SuggestionActivity activity;

    SuggestionRequest(SuggestionActivity activity, String submitUrl, JSONObject params, PrimaryKey.IconCompatParcelizer responseListener, PrimaryKey.RemoteActionCompatParcelizer errorListener)
    {
        super(1, submitUrl, params, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> write() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
