/*
 * Routes failed Volley requests for EventDetailsActivity by HTTP status, with the same branches as
 * ApiErrorHandler. A 401 starts a session refresh tagged notificationViewUpdate. A 402 wipes the
 * stored IDs and token and opens LoginActivity. A 500, or a missing HTTP response, shows a
 * connection error.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginRedirectErrorHandler implements Response.ErrorListener {
    private EventDetailsActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // networkResponse is null when no HTTP reply was received, so that case also reaches
        // showConnectionError.
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                this.activity.refreshSession("notificationViewUpdate", "", "");
                return;
            } else if (statusCode == 402) {
                // Session is no longer valid: clear it and go back to login
                SessionUtils.savePreference("RID", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, this.activity.getApplicationContext());
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                return;
            } else if (statusCode != 500) {
                return;
            }

        }
        this.activity.showConnectionError();
    }

    public LoginRedirectErrorHandler(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
