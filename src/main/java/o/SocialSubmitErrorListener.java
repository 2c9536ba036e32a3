/*
 * Handles failures of the "submitSocialInc" request. It first closes the activity's progress
 * dialog. A 401 then resubmits the request, a 402 clears the stored session and opens
 * LoginActivity, and any other status or a missing network response calls onRequestFailed.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SocialSubmitErrorListener implements Response.ErrorListener {

    private ReportActivity activity;

    SocialSubmitErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissing before the status checks closes the progress dialog on every path, including
        // the 401 retry and the 402 logout.
        this.activity.progressDialog.dismiss();
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                this.activity.submitRequest("submitSocialInc");
                return;
            } else if (statusCode == 402) {
                // Clear the stored session and go back to login
                SessionUtils.setValue("RID", null, this.activity.getApplicationContext());
                SessionUtils.setValue("RNAME", null, this.activity.getApplicationContext());
                SessionUtils.setValue("ATOKEN", null, this.activity.getApplicationContext());
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                return;
            } else if (statusCode != 500) {
                this.activity.onRequestFailed();
                return;
            }
        }
        this.activity.onRequestFailed();
    }
}
