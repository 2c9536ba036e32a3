/*
 * Closes the warning details screen once the server answers the accept request with success set to
 * true; a missing or false flag leaves the screen open.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.WarningDetailsActivity;

public final class WarningAcceptResponseHandler implements ApiResponse.ApiSuccessListener {
    private WarningDetailsActivity activity;

    public WarningAcceptResponseHandler(WarningDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject result = (JSONObject) response;

        try {
            Log.i("ACCEPT RESPONSE", result.toString());
            // Checking has() first means a response without the key skips finish() instead of
            // throwing.
            if (result.has("success") && result.getBoolean("success")) {
                this.activity.finish();
            }
        } catch (JSONException ignored) {}
    }
}
