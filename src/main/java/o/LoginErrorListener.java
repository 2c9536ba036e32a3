/*
 * Handles failures of the login request. It always dismisses the progress dialog first, then
 * decides from the HTTP status whether to reset the session. Status 401, status 500 and a missing
 * network response all reset the session; any other status only dismisses the dialog.
 */
package o;

import android.util.Log;

final class LoginErrorListener implements Listeners.ErrorListener {

    private RegistrationActivity activity;

    LoginErrorListener(RegistrationActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onErrorResponse(final ErrorResponse error) {
        activity.progressDialog.dismiss();


        // With no networkResponse, the status checks are skipped and the session is reset below.
        if (error.networkResponse != null) {
            final int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));

            // For example, 404 leaves the session alone, while 401 resets it and returns at once.
            if (statusCode == 401) {
                activity.progressDialog.dismiss();
                activity.resetSession();
                return;
            } else if (statusCode != 500) {
                return;
            }
        }

        // No response or a 500 status: reset the session
        activity.resetSession();
        activity.progressDialog.dismiss();

    }
}
