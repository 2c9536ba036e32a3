package o;

import android.content.Intent;
import android.util.Log;

public final class ErrorResponseHandler implements PrimaryKey.RemoteActionCompatParcelizer {
    private ProfileUpdateActivity activity;

    public ErrorResponseHandler(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // o.PrimaryKey.RemoteActionCompatParcelizer
    public final void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec providedAutoMigrationSpec) {
        ProfileUpdateActivity profileUpdateActivity = this.activity;
        Log.i("IN ERROR", String.valueOf(providedAutoMigrationSpec.getMessage()));
        profileUpdateActivity.progressDialog.dismiss();
        // A missing IconCompatParcelizer is treated as a server error.
        if (providedAutoMigrationSpec.IconCompatParcelizer == null) {
            profileUpdateActivity.progressDialog.dismiss();
            profileUpdateActivity.showConnectionError();
            return;
        }
        int i = providedAutoMigrationSpec.IconCompatParcelizer.read;
        Log.i("ERROR code ", String.valueOf(i));
        // 401 does nothing beyond the dismissal above. 402 clears the session, 500 shows the
        // server error, and other codes are ignored.
        if (i != 401) {
            if (i == 402) {
                // All three session keys are cleared before LoginActivity starts, so the login
                // screen opens with no stored session.
                SessionUtils.savePreference("RID", null, profileUpdateActivity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, profileUpdateActivity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, profileUpdateActivity.getApplicationContext());
                profileUpdateActivity.startActivity(new Intent(profileUpdateActivity.getApplicationContext(), LoginActivity.class));
            } else if (i == 500) {
                profileUpdateActivity.showConnectionError();
            }
        }
    }
}
