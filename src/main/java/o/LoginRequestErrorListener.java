/*
 * Handles a failed login request. It dismisses the progress dialog; a 401 clears the stored RID,
 * RNAME and ATOKEN values and reopens the login screen, while a 500 or a failure with no response
 * shows the connection error.
 */
package o;

import android.content.Intent;
import android.util.Log;

final class LoginRequestErrorListener implements RequestCallbacks.ErrorListener {

    private LoginActivity activity;

    LoginRequestErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(NetworkError error) {

        // Without a network response there is no status code, so that case goes straight to the
        // connection error.
        if (error.networkResponse != null) {

            int errorCode = error.networkResponse.statusCode;
            activity.progressDialog.dismiss();
            Log.i("ERROR code ", String.valueOf(errorCode));


            // Codes other than 401 and 500, such as 404, only close the progress dialog.
            if (errorCode == 401) {

                activity.progressDialog.dismiss();
                SessionUtils.saveString("RID", null, activity.getApplicationContext());
                SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());

                Intent intent = new Intent(activity.getApplicationContext(),LoginActivity.class);
                activity.startActivity(intent);

            } else if (errorCode == 500) {
                activity.progressDialog.dismiss();
                activity.showConnectionError();
            }


        } else {
            activity.progressDialog.dismiss();
            activity.showConnectionError();
        }

    }

}
