package o;

import android.content.Intent;
import android.util.Log;

/**
 * Error handler of the view update.
 */
final class IncidentViewUpdateErrorListener implements PrimaryKey.RemoteActionCompatParcelizer {
    private IncidentDetailsActivity activity;

    IncidentViewUpdateErrorListener(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void RemoteActionCompatParcelizer(final ProvidedAutoMigrationSpec spec) {
        // a missing network response is shown as a connection problem
        if (spec.IconCompatParcelizer != null) {
            int statusCode = spec.IconCompatParcelizer.read;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                // refreshTokenAndRetry does not match this action. The tokens are refreshed, but
                // the view update is not sent again.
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
