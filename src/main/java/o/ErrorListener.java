package o;

import android.content.Intent;
import android.util.Log;

import o.PrimaryKey;
import o.ProvidedAutoMigrationSpec;

/**
 * Maps HTTP status codes from a failed RegisterActivity request to a session reset or a
 * server-error message.
 */
final class ErrorListener implements PrimaryKey.RemoteActionCompatParcelizer {


    private RegisterActivity activity;

    ErrorListener(RegisterActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error) {
        // With no IconCompatParcelizer there is no status code, so the failure always goes to
        // onServerError.
        if (error.IconCompatParcelizer != null) {

            int responseCode = error.IconCompatParcelizer.statusCode;
            Log.i("ERROR code ",  String.valueOf(responseCode));
            if (responseCode == 401) {
                // Unauthorized: clear the stored session and open the login screen
                PrefsHelper.savePreference("RID", null, activity.getApplicationContext());
                PrefsHelper.savePreference("RNAME", null, activity.getApplicationContext());
                PrefsHelper.savePreference("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
                return;
            }
            // Status codes other than 401 and 500 are dropped without any callback.
            if (responseCode != 500) {
                return;
            }
        }
        activity.showConnectionError();
    }
}
