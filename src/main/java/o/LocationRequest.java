package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads locations with method code 0 and no body.
 */
final class LocationRequest extends lambdaESli_ufGKTMJTbM4iCdFlNcDiE {


    private SuggestionActivity activity;

    LocationRequest(SuggestionActivity activity, String submitUrl, PrimaryKey.IconCompatParcelizer responseListener, PrimaryKey.RemoteActionCompatParcelizer errorListener)
    {
        super(0,submitUrl,responseListener, errorListener);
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
