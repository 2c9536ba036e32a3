package ixvavik.adpmb.com.weareallpolice;

import android.content.Intent;

import o.LoginActivity;
import o.SessionUtils;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Stores the new tokens from a successful refresh, then runs the follow-up chosen by the action
 * name.
 */
final class RefreshResponseListener implements Response.Listener {

    /** The {@link WarningslistActivity} this response is for. */
    private WarningslistActivity activity;

    /** The name of the action that started the token refresh. */
    private String action;

    /**
     * Constructor.
     *  @param activity the {@link WarningslistActivity} this response is for
     * @param action the name of the action that started the token refresh
     */
    RefreshResponseListener(WarningslistActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        final String res = (String) response;

        try {
            JSONObject jsonObject =new JSONObject(res);
            // "success" must be present and true. A missing key falls through to the error branch.
            if(jsonObject.has("success") && jsonObject.getBoolean("success")) {
                final JSONObject data = jsonObject.getJSONObject("data");

                // update the session variables
                SessionUtils.put("ATOKEN", data.getString("authToken"), activity.getApplicationContext());
                SessionUtils.put("refreshToken", data.getString("refreshToken"), activity.getApplicationContext());

                // From the action, perform the intended task on successful completion of refresh token process.
                if(action.equalsIgnoreCase("notificationViewUpdate")){
                    // nothing to do for this action
                } else if(action.equalsIgnoreCase("annoucementsList")){
                    activity.loadWarnings();
                }
            }else {
                // refresh token call failed.
                if(jsonObject.getString("errorCode").equals("402")) {
                    SessionUtils.put("RID", null, activity.getApplicationContext());
                    SessionUtils.put("RNAME", null, activity.getApplicationContext());
                    SessionUtils.put("ATOKEN", null, activity.getApplicationContext());

                    // Launch login screen
                    Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
                    activity.startActivity(i);
                }
            }
        } catch (JSONException ex) {
            // malformed response is ignored
        }
    }
}
