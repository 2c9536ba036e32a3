/*
 * Turns a Volley failure of the traffic-report submission into one of three outcomes, chosen by
 * the HTTP status in error.networkResponse.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TrafficErrorListener implements Response.ErrorListener
{
    private ReportActivity activity;

    TrafficErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            // A 401 resubmits the traffic request. Any code other than 401 and 402 shows the server
            // error.
            if (statusCode == 401) {
                this.activity.submitRequest("submitTrafficInc");

            } else if (statusCode == 402) {
                // On 402, the saved RID, RNAME and ATOKEN values are overwritten with null, and
                // then LoginActivity is started from the activity.
                SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                this.activity.startActivity(intent);
            } else {
                this.activity.showServerError();
            }

        } else {
            // A failure with no network response, such as a timeout or no connection, carries no
            // status code, so only the server error can be shown.
            this.activity.showServerError();
        }
    }
}
