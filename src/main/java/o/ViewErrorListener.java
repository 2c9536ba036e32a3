/*
 * Handles failure of the mark-as-viewed POST and holds the announcement id so the call can be
 * repeated. A 401 asks refreshSession to renew the tokens and resend the update for that id under
 * the name "notificationViewUpdate". A 402 clears RID, RNAME and ATOKEN and opens LoginActivity. A
 * 500 or no HTTP reply at all shows the connection error dialog, and any other status is only
 * logged.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ViewErrorListener implements Response.ErrorListener {
    private String announcementId;
    private AnnouncementsActivity activity;

    ViewErrorListener(AnnouncementsActivity activity, String announcementId) {
        this.activity = activity;
        this.announcementId = announcementId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int errorCode;
        if (error.networkResponse != null) {
            errorCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(errorCode));
            if (errorCode == 401) {
                activity.refreshSession("notificationViewUpdate", announcementId);
            } else if (errorCode == 402) {
                SessionUtils.saveString("RID", null, activity.getApplicationContext());
                SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
            } else if (errorCode == 500) {
                activity.showConnectionError();
            }
        } else {
            // show connection error dialog
            activity.showConnectionError();
        }
    }
}
