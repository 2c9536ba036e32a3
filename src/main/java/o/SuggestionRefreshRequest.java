package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Refresh call with method code 0. The tokens are captured when built, unlike the other requests,
 * which read preferences in write().
 */
final class SuggestionRefreshRequest extends lambdaESli_ufGKTMJTbM4iCdFlNcDiE {



    private SuggestionActivity activity;
   private String authToken;
    private String refreshToken;

    SuggestionRefreshRequest(SuggestionActivity activity, String submitUrl, PrimaryKey.IconCompatParcelizer responseListener, PrimaryKey.RemoteActionCompatParcelizer errorListener, String refreshToken, String authToken)
    {
        super(0,submitUrl,responseListener, errorListener);
        this.activity = activity;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> RemoteActionCompatParcelizer() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> write() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Either token may be null here, since refreshToken reads both with a null default.
        headers.put("X-REFRESH-TOKEN", refreshToken);
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return headers;
    }
}
