/*
 * Handles failed Volley requests for RegisterActivity by status code. A 401 clears the stored RID,
 * RNAME and ATOKEN preferences and opens LoginActivity. A 500, or an error with no response at
 * all, shows the activity's connection error, and any other code is dropped without feedback.
 */
package o;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorListener implements Response.ErrorListener {


    private RegisterActivity activity;

    ErrorListener(RegisterActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no networkResponse there is no status code, so the failure always goes to
        // onServerError.
        if (error.networkResponse != null) {

            int responseCode = error.networkResponse.statusCode;
            Log.i("ERROR code ",  String.valueOf(responseCode));
            if (responseCode == 401) {
                // Unauthorized: clear the stored session and open the login screen
                PrefsHelper.savePreference("RID", null, activity.getApplicationContext());
                PrefsHelper.savePreference("RNAME", null, activity.getApplicationContext());
                PrefsHelper.savePreference("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                // Started through the activity rather than the application context, so no new-task
                // flag is needed.
                activity.startActivity(intent);
                return;
            }
            // Only 500 falls through to showConnectionError; a 404, for example, returns here with
            // nothing shown to the user.
            if (responseCode != 500) {
                return;
            }
        }
        activity.showConnectionError();
    }
}
