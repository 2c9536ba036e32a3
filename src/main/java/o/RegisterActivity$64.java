package o;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST of the membership form to the register endpoint.
 */
final class RegisterActivity$64 extends lambda3s68izs9RCe2upmu8CDLAvlPAwI {
    private RegisterActivity registerActivity;

    RegisterActivity$64(RegisterActivity registerActivity, String url, JSONObject body, PrimaryKey.IconCompatParcelizer listener, PrimaryKey.RemoteActionCompatParcelizer errorListener) {
        super(1, url, body, listener, errorListener);
        this.registerActivity = registerActivity;
    }

    @Override
    public final Map<String, String> write() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(this.registerActivity.getApplicationContext()).getString("APP_CODE", ""));
        headers.put("deviceType", "ANDROID");
        return headers;
    }
}
