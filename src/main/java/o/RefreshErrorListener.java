/*
 * Handles a failed token refresh by signing the user out: it clears the stored id, name and auth
 * token and opens the login screen. This happens on 402, on 500 and when there is no HTTP response
 * at all. Any other status code is only logged.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RefreshErrorListener implements Response.ErrorListener {

    private IncidentHistoryActivity activity;

    RefreshErrorListener(IncidentHistoryActivity n) {
        activity = n;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null){
            // HTTP status code of the failed response
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            // Neither branch finishes the history activity, so the login screen opens on top of
            // it.
            if (statusCode == 402) {
                SessionUtils.setPref("RID", null, activity.getApplicationContext());
                SessionUtils.setPref("RNAME", null, activity.getApplicationContext());
                SessionUtils.setPref("ATOKEN", null, activity.getApplicationContext());
                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
            } else if (statusCode == 500) {
                SessionUtils.setPref("RID", null, activity.getApplicationContext());
                SessionUtils.setPref("RNAME", null, activity.getApplicationContext());
                SessionUtils.setPref("ATOKEN", null, activity.getApplicationContext());
                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
            }
        } else {
            // A refresh that timed out or had no connection also ends the session.
            SessionUtils.setPref("RID", null, activity.getApplicationContext());
            SessionUtils.setPref("RNAME", null, activity.getApplicationContext());
            SessionUtils.setPref("ATOKEN", null, activity.getApplicationContext());
            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
        }
    }
}
