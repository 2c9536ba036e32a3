/*
 * A GET request for event details whose headers first check that an auth token is stored. With a
 * token, it sends the JSON content type, the token, the app code and the device type. Without one,
 * it clears the stored session, opens login from the application context and returns no headers.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import core.ApiStringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

final class EventDetailsRequest extends ApiStringRequest {
    private EventDetailsActivity activity;

    EventDetailsRequest(EventDetailsActivity activity, String s, ApiCallbacks.SuccessListener successListener, ApiCallbacks.ErrorListener errorListener) {
        super(Request.Method.GET, s, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // There are no form parameters, because the id travels in the URL.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = null;
        Context context = activity.getApplicationContext();
        // An absent ATOKEN reads as "", the same as a stored empty token, and both take the logout
        // branch.
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString("ATOKEN", "");
        if(!token.isEmpty()) {
            headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(context).getString("ATOKEN", ""));
            headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(context).getString("APP_CODE", ""));
            headers.put("deviceType", "ANDROID");


        }else{

            SessionUtils.saveValue("RID",null,context);
            SessionUtils.saveValue("RNAME",null,context);
            SessionUtils.saveValue("ATOKEN",null,context);

            Intent intent = new Intent(context, LoginActivity.class);

            // The application context is used here. Before API 24 and from API 28, starting an activity
            // from it needs NEW_TASK. CLEAR_TASK makes login the only screen in that task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Login is started from inside getHeaders itself, before the null header map is
            // returned to the request code.
            context.startActivity(intent);
        }
        return headers;
    }


}
