package o;

import android.content.Intent;
import android.util.Log;

/**
 * Same rules as ApiErrorHandler. A 401 refreshes the token, and a 402 clears RID, RNAME and ATOKEN
 * and then opens login.
 */
public final class LoginRedirectErrorHandler implements PrimaryKey.RemoteActionCompatParcelizer {
    private EventDetailsActivity activity;

    @Override
    public final void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error) {
        EventDetailsActivity eventDetailsActivity = this.activity;
        // With no network response, the status checks are skipped and the server error is shown.
        if (error.IconCompatParcelizer != null) {
            int statusCode = error.IconCompatParcelizer.read;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                eventDetailsActivity.refreshSession("notificationViewUpdate", "", "");
                return;
            } else if (statusCode == 402) {
                // Session is no longer valid: clear it and go back to login
                SessionUtils.savePreference("RID", null, eventDetailsActivity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, eventDetailsActivity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, eventDetailsActivity.getApplicationContext());
                eventDetailsActivity.startActivity(new Intent(eventDetailsActivity.getApplicationContext(), LoginActivity.class));
                return;
            } else if (statusCode != 500) {
                return;
            }

        }
        eventDetailsActivity.showConnectionError();
    }

    public LoginRedirectErrorHandler(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
