/*
 * Handles a failed upload by HTTP status. 401 calls submitRequest again with this listener's own
 * request key, and 402 clears the saved RID, RNAME and ATOKEN and opens LoginActivity. A 500 or a
 * missing response shows the server error.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UploadErrorListener implements Response.ErrorListener {
    private ReportActivity activity;

    UploadErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                // The key passed here is used as written and differs from those passed by the
                // submit and traffic error listeners.
                this.activity.submitRequest("uploasdMediapaths");

            } else if (statusCode == 402) {
                SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                this.activity.startActivity(intent);
            } else if (statusCode == 500) {
                this.activity.showServerError();
            }

        } else {
            // With no network response, for example after a timeout, no status exists to branch
            // on, so the server error is shown.
            this.activity.showServerError();
        }

    }

}
