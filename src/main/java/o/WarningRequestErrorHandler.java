/*
 * Reacts to a failed warning request according to the HTTP status. 401 is ignored; 402 clears the
 * stored RID, RNAME and ATOKEN values and opens the login screen; 500, or an error with no network
 * response, shows the activity's connection error; any other status is dropped without a message.
 */
package o;

import android.content.Intent;
import android.util.Log;

import ixvavik.adpmb.com.weareallpolice.WarningDetailsActivity;

public final class WarningRequestErrorHandler implements ApiResponse.ApiErrorListener {
    private WarningDetailsActivity activity;

    public WarningRequestErrorHandler(WarningDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {

        if (error.networkResponse != null){
            int code = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(code));

            if (code == 401) {
                //Do not show any error here
                return;
            }
            if (code == 402) {
                SessionUtils.putString("RID", null , this.activity.getApplicationContext());
                SessionUtils.putString("RNAME", null , this.activity.getApplicationContext());
                SessionUtils.putString("ATOKEN", null , this.activity.getApplicationContext());

                //Clear the session and go back to the login page
                Intent i = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                this.activity.startActivity(i);
                return;
            }
            // For example, a 404 returns here with nothing shown, while an error with no network
            // response skips this whole block and reaches the connection error.
            if (code != 500) {
                return;
            }
        }
        this.activity.showConnectionError();
    }

}
