/*
 * Volley error listener for the profile update screen. It first dismisses the progress dialog. It
 * then shows the connection error when there is no network response or the code is 500. A 402
 * clears the session and opens LoginActivity. A 401 or any other code does nothing more.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseHandler implements Response.ErrorListener {
    private ProfileUpdateActivity activity;

    public ErrorResponseHandler(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        Log.i("IN ERROR", String.valueOf(error.getMessage()));
        // The dialog is dismissed before any branching, so every error path, even one that ends
        // silently, closes it.
        this.activity.progressDialog.dismiss();
        // A missing networkResponse is treated as a server error.
        if (error.networkResponse == null) {
            this.activity.progressDialog.dismiss();
            this.activity.showConnectionError();
            return;
        }
        int i = error.networkResponse.statusCode;
        Log.i("ERROR code ", String.valueOf(i));
        // A 401 skips both branches, leaving only the already dismissed dialog as its effect.
        if (i != 401) {
            if (i == 402) {
                // Each of the three session preferences is saved as null before LoginActivity is
                // started.
                SessionUtils.savePreference("RID", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("RNAME", null, this.activity.getApplicationContext());
                SessionUtils.savePreference("ATOKEN", null, this.activity.getApplicationContext());
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
            } else if (i == 500) {
                this.activity.showConnectionError();
            }
        }
    }
}
