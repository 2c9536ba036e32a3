/*
 * Handles failures of the POST that marks requests as viewed. A 401 asks the activity to refresh
 * its tokens with the action "notificationViewUpdate". refreshTokenAndRetry reloads only for
 * "calfallowup", so this path renews tokens without resending the viewed ids. A 402 saves null for
 * RID, RNAME and ATOKEN and opens LoginActivity. A 500 or a missing network response shows the
 * connection dialog, and other statuses are only logged.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IncidentViewUpdateErrorListener implements Response.ErrorListener {
    private IncidentDetailsActivity activity;

    IncidentViewUpdateErrorListener(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // a missing network response is shown as a connection problem
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                activity.refreshTokenAndRetry("notificationViewUpdate", "");
            } else if (statusCode == 402) {

                SessionUtils.savePreference("RID", null, activity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, activity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, activity.getApplicationContext());

                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
            } else if (statusCode == 500) {
                activity.showConnectionError();
            }
        } else {
            activity.showConnectionError();
        }
    }
}
