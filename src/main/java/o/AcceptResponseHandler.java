/*
 * Volley success listener for an accessory request. It logs the JSON reply and closes the
 * AccessoryDetailsActivity only when the reply carries "success" set to true.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.AccessoryDetailsActivity;
import com.android.volley.Response;

public final class AcceptResponseHandler implements Response.Listener {
    private AccessoryDetailsActivity activity;

    public AcceptResponseHandler(AccessoryDetailsActivity accessoryDetailsActivity) {
        this.activity = accessoryDetailsActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            Log.i("ACCEPT RESPONSE", response.toString());
            // A missing "success" key or a false value leaves the activity open, and a
            // JSONException from a non-boolean value is swallowed with the same result.
            if (response.has("success") && response.getBoolean("success")) {
                this.activity.finish();
            }
        } catch (JSONException unused) {
        }
    }
}
