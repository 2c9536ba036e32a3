/*
 * Signs the user out when a token-refresh request for the warnings list fails. It clears the
 * stored RID, RNAME and ATOKEN values and starts LoginActivity from the held activity. This
 * happens when no network response arrived at all, or when the server answered 402 or 500. Any
 * other status code is only logged.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.content.Intent;
import android.util.Log;

import o.LoginActivity;
import o.SessionUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RefreshErrorListener implements Response.ErrorListener {

    private WarningslistActivity activity;

    RefreshErrorListener(WarningslistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null networkResponse means no HTTP reply arrived, as on a timeout or with no
        // connection, and that is treated like a rejected refresh.
        if (error.networkResponse != null) {
            int err = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(err));

            // 402 and 500 take the same path. A 404, for example, reaches neither branch, so the
            // user stays on the current screen and only the log line is written.
            if(err == 402){
                // logout the user and clear session variables and redirect it to the login screen.
                SessionUtils.put("RID", null, activity.getApplicationContext());
                SessionUtils.put("RNAME", null, activity.getApplicationContext());
                SessionUtils.put("ATOKEN", null, activity.getApplicationContext());

                // Launch login screen
                Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(i);
            }else if(err == 500){
                SessionUtils.put("RID", null, activity.getApplicationContext());
                SessionUtils.put("RNAME", null, activity.getApplicationContext());
                SessionUtils.put("ATOKEN", null, activity.getApplicationContext());

                // Launch login screen
                Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(i);
            }
        }else {
            SessionUtils.put("RID", null, activity.getApplicationContext());
            SessionUtils.put("RNAME", null, activity.getApplicationContext());
            SessionUtils.put("ATOKEN", null, activity.getApplicationContext());

            // Launch login screen
            Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(i);
        }
    }
}
