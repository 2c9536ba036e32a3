/*
 * Handles failures of the "submitTrafficInc" request by HTTP status. A 401 resubmits it through
 * submitRequest, and a 402 clears the stored session and opens LoginActivity. A 500 or a missing
 * network response calls onRequestFailed.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TrafficSubmitErrorListener implements Response.ErrorListener {

    private ReportActivity activity;

    TrafficSubmitErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A null networkResponse means no HTTP reply was received, so it skips the checks and is
        // reported through onRequestFailed.
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                this.activity.submitRequest("submitTrafficInc");
                return;
            } else if (statusCode == 402) {
                // Clear the stored session and go back to login
                SessionUtils.setValue("RID", null, this.activity.getApplicationContext());
                SessionUtils.setValue("RNAME", null, this.activity.getApplicationContext());
                SessionUtils.setValue("ATOKEN", null, this.activity.getApplicationContext());
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                return;
            } else if (statusCode != 500) {
                return;
            }
        }
        this.activity.onRequestFailed();
    }
}
