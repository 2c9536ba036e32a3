/*
 * Handles the reply to a session refresh started for EventDetailsActivity. On success it stores
 * the new auth and refresh tokens, then replays the call named by action with the arguments saved
 * at construction. On error code 402 it hands off to session-expiry handling. The action and the
 * two arguments are fixed in the constructor and decide which call is replayed.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class AuthResponseHandler implements Response.Listener {
    private EventDetailsActivity activity;
    private String action;
    private String firstArg;
    private String secondArg;

    @Override
    public final void onResponse(Object response) {
        // The response must be a String. Parse errors and missing keys are logged without any
        // other handling.
        String body = (String) response;
        try {
            JSONObject obj = new JSONObject(body);
            Log.i("in Refe SResponse ", "received");
            // A missing success key counts as failure, and getInt then throws if errorCode is also
            // absent, which ends in the catch below.
            if (obj.has("success") && obj.getBoolean("success")) {
                JSONObject obj_Data = obj.getJSONObject("data");
                String atok = obj_Data.getString("authToken");
                // The auth token is saved before refreshToken is read, so a reply lacking
                // refreshToken still updates ATOKEN but skips the retry.
                SessionUtils.savePreference("ATOKEN", atok, this.activity.getApplicationContext());
                Log.i("@@@ATOKEN infresh", "stored");
                String refrTok = obj_Data.getString("refreshToken");
                SessionUtils.savePreference("refreshToken",refrTok,this.activity.getApplicationContext());
                Log.i("@@@refreshToken ","stored");
                // Retry the request that failed before the token was refreshed
                if (this.action.equalsIgnoreCase("eventDetails")) {
                    this.activity.loadEventDetails(this.firstArg);
                } else if (this.action.equalsIgnoreCase("userAttendenceUserResponse")) {
                    // Only this branch uses secondArg.
                    this.activity.sendReply(this.firstArg, this.secondArg);
                }else if(this.action.equalsIgnoreCase("eventViewUpdate")){
                    this.activity.updateViewStatus(this.firstArg);
                }
            } else if (obj.getInt("errorCode") == 402) {
                SessionUtils.handleSessionExpired(this.activity.getApplicationContext());
            }
        } catch (JSONException e) {
            Log.e("in Refe SResponse ", "invalid refresh reply", e);
        }
    }

    public AuthResponseHandler(EventDetailsActivity eventDetailsActivity, String action, String firstArg, String secondArg) {
        this.activity = eventDetailsActivity;
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
