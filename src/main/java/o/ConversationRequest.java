package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Request used by loadDetails. write takes the auth token and app code from preferences, sending
 * empty strings when unset, and adds no deviceType entry.
 */
final class ConversationRequest extends lambdaESli_ufGKTMJTbM4iCdFlNcDiE {

    private NotificationDetailsActivity activity;

    ConversationRequest(NotificationDetailsActivity e, final String url, final PrimaryKey.IconCompatParcelizer responseListener, final PrimaryKey.RemoteActionCompatParcelizer errorListener) {
        super(0, url, (PrimaryKey.IconCompatParcelizer)responseListener, (PrimaryKey.RemoteActionCompatParcelizer)errorListener);
        this.activity = e;
    }


    /**
     * Always an empty map.
     */
    @Override
    public final Map<String, String> RemoteActionCompatParcelizer() {
        return new HashMap<>();
    }


    @Override
    public final Map<String, String> write() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Content-Type", "application/json; charset=utf-8");
        param.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN",""));
        param.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
        return param;
    }
}
