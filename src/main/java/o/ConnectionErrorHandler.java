/*
 * A Volley error listener that closes the activity's loading dialog and then acts on the HTTP
 * status. A 401 only closes the dialog. A 402 stores null under RID, RNAME and ATOKEN and opens
 * LoginActivity. A 500, or an error with no network response, shows the activity's
 * connection-error alert. Any other status returns once the dialog is closed.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ConnectionErrorHandler implements Response.ErrorListener {
    private EventsActivity activity;

    ConnectionErrorHandler(final EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // The dialog is dismissed before any branch, so even unhandled statuses leave no spinner
        // showing.
        this.activity.loadingDialog.dismiss();
        if (volleyError.networkResponse != null) {
            final int statusCode = volleyError.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                this.activity.loadingDialog.dismiss();
                return;
            }
            if (statusCode == 402) {
                this.activity.loadingDialog.dismiss();
                PrefsHelper.save("RID", null, this.activity.getApplicationContext());
                PrefsHelper.save("RNAME", null, this.activity.getApplicationContext());
                PrefsHelper.save("ATOKEN", null, this.activity.getApplicationContext());
                final Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            // Only 500 falls through to the shared connection-error path below. For example, a 404
            // returns here with only the dialog closed.
            if (statusCode != 500) {
                return;
            }
        }
        this.activity.loadingDialog.dismiss();
        this.activity.showConnectionError();
    }

}
