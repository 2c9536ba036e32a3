/*
 * Handles a failed viewed update posted by markViewed, using the activity and conversation row id
 * it was created with. A 401 asks the activity to refresh tokens and rerun markViewed for that id.
 * A 402 clears the stored id, name and auth token and opens LoginActivity. A 500, or a failure
 * with no HTTP response, shows the connection dialog; other status codes are only logged.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ViewUpdateErrorListener implements Response.ErrorListener {
    private NotificationDetailsActivity activity;
    private String id;

    ViewUpdateErrorListener(NotificationDetailsActivity e, String s) {
        this.activity = e;
        this.id = s;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            int statusCode = volleyError.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                activity.refreshAndRetry("notificationViewUpdate", id);
            } else if (statusCode == 402) {

                SessionUtils.saveString("RID", null, activity.getApplicationContext());
                SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());

                final Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
                }
            else if (statusCode == 500)
                activity.showConnectionError();
        } else
            activity.showConnectionError();
    }
}
