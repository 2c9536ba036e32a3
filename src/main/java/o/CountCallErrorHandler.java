/*
 * Handles failed count requests for EventDetailsActivity: a 401 is only logged, with no session
 * refresh, and only a 500 or a failure with no HTTP response shows the connection error, while any
 * other status is ignored.
 */
package o;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CountCallErrorHandler implements Response.ErrorListener {
    private EventDetailsActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                Log.i("count cal  error 401", "");
                return;
            } else if (statusCode != 500) {
                return;
            }
        }
        this.activity.showConnectionError();
    }

    public CountCallErrorHandler(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
