package o;

import android.content.Intent;
import android.util.Log;

/**
 * Maps the status code of a failed media path upload to a retry, a logout or a server error.
 */
final class UploadErrorListener implements PrimaryKey.RemoteActionCompatParcelizer {
    private ReportActivity activity;

    UploadErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error) {

        if (error.IconCompatParcelizer != null) {
            int statusCode = error.IconCompatParcelizer.read;
            Log.i("ERROR code ", String.valueOf(statusCode));
            // A 401 resubmits under the key "uploasdMediapaths". Codes other than 401, 402 and 500
            // are only logged.
            if (statusCode == 401) {
                this.activity.submitRequest("uploasdMediapaths");

            } else if (statusCode == 402) {
                // A 402 clears the stored session values before opening the login screen.
                SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                this.activity.startActivity(intent);
            } else if (statusCode == 500) {
                this.activity.showServerError();
            }

        } else {
            // No status holder is treated as a server error.
            this.activity.showServerError();
        }

    }

}
