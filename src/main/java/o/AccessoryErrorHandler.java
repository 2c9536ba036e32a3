/*
 * Volley error listener for the accessory screen that picks its reaction from the HTTP status
 * code. A 402 wipes the stored session values and opens LoginActivity. A 500, or an error with no
 * network response, shows the connection error. Every other code, 401 included, ends after the log
 * with nothing else done.
 */
package o;

import android.content.Intent;
import android.util.Log;

import ixvavik.adpmb.com.weareallpolice.AccessoryDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AccessoryErrorHandler implements Response.ErrorListener {
    private AccessoryDetailsActivity activity;

    public AccessoryErrorHandler(AccessoryDetailsActivity accessoryDetailsActivity) {
        this.activity = accessoryDetailsActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // A missing networkResponse falls through to handleServerError, the same as a 500.
        if (!(error.networkResponse == null)) {
            int i = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(i));
            // A 401 returns at once, so no retry and no message follow.
            if (i == 401) {
                return;
            }
            if (i == 402) {
                // Each of the three session preferences is saved as null before LoginActivity is
                // started.
                SessionUtils.savePreference("RID", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, this.activity.getApplicationContext());
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                return;
            } else if (i != 500) {
                return;
            }
        }
        this.activity.showConnectionError();
    }
}
