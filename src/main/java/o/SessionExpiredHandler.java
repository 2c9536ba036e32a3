/*
 * Handles a failed request from the event details screen. A 401 response, or a failure with no
 * network response at all, writes null under the stored RID, RNAME and ATOKEN keys and opens
 * LoginActivity. Any other status code is only logged.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SessionExpiredHandler implements RequestCallbacks.FailureListener {
    private EventDetailsActivity activity;

    @Override // o.RequestCallbacks.FailureListener
    public final void onFailure(RequestFailure failure) {
        if (failure.networkResponse != null) {
            int statusCode = failure.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            // 401: the session is no longer valid, so clear the stored login and ask for a new one
            if (statusCode == 401) {
                // Each of the three keys is written with null through PrefsHelper, using the
                // application context.
                PrefsHelper.saveString("RID", null, this.activity.getApplicationContext());
                PrefsHelper.saveString("RNAME", null, this.activity.getApplicationContext());
                PrefsHelper.saveString("ATOKEN", null, this.activity.getApplicationContext());
                // The new LoginActivity is started on top, and the current activity is not
                // finished here.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                return;
            }
            // Any status other than 401 leaves the stored login as it is.
            return;
        }
        // A failure that carries no network response is handled the same way as a 401.
        PrefsHelper.saveString("RID", null, this.activity.getApplicationContext());
        PrefsHelper.saveString("RNAME", null, this.activity.getApplicationContext());
        PrefsHelper.saveString("ATOKEN", null, this.activity.getApplicationContext());
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
    }

    public SessionExpiredHandler(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
