package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a page request. It keeps page and pageSize so that a 401 can pass them on to
 * refreshToken.
 */
public final class RetryErrorHandler implements Response.ErrorListener {
    private AttendedTrainingsActivity activity;
    private Integer page;
    private Integer pageSize;

    public RetryErrorHandler(AttendedTrainingsActivity attendedTrainingsActivity, Integer page, Integer pageSize) {
        this.activity = attendedTrainingsActivity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        AttendedTrainingsActivity attendedTrainingsActivity = this.activity;
        Integer page = this.page;
        Integer pageSize = this.pageSize;
        // Dismissed first for every outcome; the later dismiss calls repeat it.
        attendedTrainingsActivity.progressDialog.dismiss();
        if (error.networkResponse == null) {
            attendedTrainingsActivity.progressDialog.dismiss();
            attendedTrainingsActivity.showConnectionError();
            return;
        }
        int i = error.networkResponse.statusCode;
        Log.i("ERROR code ", String.valueOf(i));
        // 401 refreshes the token with the same page and size. 402 clears the session and opens
        // LoginActivity. 500, or a missing networkResponse, shows the server error. Other
        // codes do nothing more.
        if (i == 401) {
            attendedTrainingsActivity.progressDialog.dismiss();
            attendedTrainingsActivity.refreshTokenAndRetry("EventsnotifList", String.valueOf(page), String.valueOf(pageSize));
        } else if (i != 402) {
            if (i != 500) {
                return;
            }
            attendedTrainingsActivity.progressDialog.dismiss();
            attendedTrainingsActivity.showConnectionError();
        } else {
            attendedTrainingsActivity.progressDialog.dismiss();
            SessionUtils.savePreference("RID", null, attendedTrainingsActivity.getApplicationContext());
            SessionUtils.savePreference("RNAME", null, attendedTrainingsActivity.getApplicationContext());
            SessionUtils.savePreference("ATOKEN", null, attendedTrainingsActivity.getApplicationContext());
            attendedTrainingsActivity.startActivity(new Intent(attendedTrainingsActivity.getApplicationContext(), LoginActivity.class));
        }
    }
}
