/*
 * Error handler for the suggestion POST. It keeps the normalized description so that a 401 can
 * hand it to SuggestionActivity.refreshToken under the "submitSugesstion" action, which resends it
 * once new tokens are stored. A 402 passes null for RID, RNAME and ATOKEN to SessionUtils.save and
 * opens LoginActivity, and every other failure shows the connection error.
 */
package o;

import android.content.Intent;
import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SuggestionSubmitErrorListener implements Response.ErrorListener {
    private SuggestionActivity activity;
    private String description;

    SuggestionSubmitErrorListener(SuggestionActivity activity, String description)
    {
        this.activity = activity;
        this.description = description;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        // Dismissed first in every branch; a resend after a refresh shows the dialog again.
        activity.submitDialog.dismiss();

        if (error.networkResponse != null) {
            int responseCode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(responseCode));

            if ( responseCode == 401) {
                activity.refreshToken("submitSugesstion",description);

            } else if ( responseCode == 402) {
                SessionUtils.save("RID", null,  activity.getApplicationContext());
                SessionUtils.save("RNAME", null,  activity.getApplicationContext());
                SessionUtils.save("ATOKEN", null,  activity.getApplicationContext());
                Intent myIntent = new Intent( activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(myIntent);
            }
            else if (responseCode == 500) {
                activity.showConnectionError();

            } else {
                Log.i("responseCode ", String.valueOf(responseCode));
                activity.showConnectionError();
            }

        } else  {

            activity.showConnectionError();
        }

    }
}
