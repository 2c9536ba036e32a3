/*
 * Volley error listener for the attended trainings list. It keeps the page number and page size of
 * the failed request so that a 401 can repeat it. It dismisses the progress dialog at the start
 * and again in each branch, then picks its reaction from the status code.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RetryErrorHandler implements Response.ErrorListener {
    private AttendedTrainingsActivity activity;
    private Integer page;
    private Integer pageSize;

    /**
     * page and pageSize are stored as boxed Integers. String.valueOf turns them into strings only
     * when a 401 arrives.
     */
    public RetryErrorHandler(AttendedTrainingsActivity attendedTrainingsActivity, Integer page, Integer pageSize) {
        this.activity = attendedTrainingsActivity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Dismissing first means every path, including an unhandled code that just returns, closes
        // the dialog.
        this.activity.progressDialog.dismiss();
        if (error.networkResponse == null) {
            this.activity.progressDialog.dismiss();
            this.activity.showConnectionError();
            return;
        }
        int i = error.networkResponse.statusCode;
        Log.i("ERROR code ", String.valueOf(i));
        // 401 refreshes the token with the same page and size. 402 clears the session and opens
        // LoginActivity. 500, or a missing networkResponse, shows the server error. Other
        // codes do nothing more.
        if (i == 401) {
            this.activity.progressDialog.dismiss();
            // The request is named "EventsnotifList" and passed with the same paging. For example,
            // page 3 and size 20 become "3" and "20".
            this.activity.refreshTokenAndRetry("EventsnotifList", String.valueOf(this.page), String.valueOf(this.pageSize));
        } else if (i != 402) {
            if (i != 500) {
                // Codes other than 401, 402 and 500 return here after logging.
                return;
            }
            this.activity.progressDialog.dismiss();
            this.activity.showConnectionError();
        } else {
            this.activity.progressDialog.dismiss();
            // Each of the three session preferences is saved as null before LoginActivity is
            // started.
            SessionUtils.savePreference("RID", null, this.activity.getApplicationContext());
            SessionUtils.savePreference("RNAME", null, this.activity.getApplicationContext());
            SessionUtils.savePreference("ATOKEN", null, this.activity.getApplicationContext());
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
        }
    }
}
