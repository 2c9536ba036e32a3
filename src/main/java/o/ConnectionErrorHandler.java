package o;

import android.content.Intent;
import android.util.Log;

/**
 * Error handler that dismisses the loading dialog first. A 401 stops there with no token refresh.
 * A 402 saves RID, RNAME and ATOKEN as null and opens login.
 */
final class ConnectionErrorHandler implements PrimaryKey.RemoteActionCompatParcelizer {
    private EventsActivity activity;

    ConnectionErrorHandler(final EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void RemoteActionCompatParcelizer(final ProvidedAutoMigrationSpec volleyError) {
        this.activity.loadingDialog.dismiss();
        if (volleyError.IconCompatParcelizer != null) {
            final int statusCode = volleyError.IconCompatParcelizer.read;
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
            // Other codes with a response end silently. Only a 500 or no response at all reaches
            // the connection error dialog.
            if (statusCode != 500) {
                return;
            }
        }
        this.activity.loadingDialog.dismiss();
        this.activity.showConnectionError();
    }

}
