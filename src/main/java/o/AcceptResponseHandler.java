package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.AccessoryDetailsActivity;

public final class AcceptResponseHandler implements PrimaryKey.IconCompatParcelizer {
    private AccessoryDetailsActivity activity;

    public AcceptResponseHandler(AccessoryDetailsActivity accessoryDetailsActivity) {
        this.activity = accessoryDetailsActivity;
    }

    @Override // o.PrimaryKey.IconCompatParcelizer
    public final void IconCompatParcelizer(Object obj) {
        AccessoryDetailsActivity accessoryDetailsActivity = this.activity;
        JSONObject response = (JSONObject) obj;
        try {
            Log.i("ACCEPT RESPONSE", response.toString());
            // Closes the screen only when success is present and true. A missing or false flag, or
            // a JSONException, leaves it open.
            if (response.has("success") && response.getBoolean("success")) {
                accessoryDetailsActivity.finish();
            }
        } catch (JSONException unused) {
        }
    }
}
