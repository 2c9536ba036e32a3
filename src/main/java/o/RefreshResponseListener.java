/*
 * Handles the token refresh reply. On success it stores the new auth and refresh tokens and, for
 * the history request name, calls loadPage again with the saved page and size. A reply carrying
 * errorCode 402 signs the user out. Other failures and replies that cannot be parsed are dropped
 * without any message.
 */
package o;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class RefreshResponseListener implements Response.Listener {

    private IncidentHistoryActivity activity;
    private String requestName;
    private String page;
    private String size;

    RefreshResponseListener(IncidentHistoryActivity n, String reqname, String pag, String siz) {
        activity = n;
        // Only getReportHistory triggers a reload; any other name just saves the tokens.
        requestName= reqname;
        page = pag;
        size = siz;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        try {
            JSONObject res = new JSONObject(response);
            // "data" is read only after the success check, so a failure reply need not carry it.

            if (res.has("success") && res.getBoolean("success")) {
                JSONObject auth = res.getJSONObject("data");
                SessionUtils.setPref("ATOKEN", auth.getString("authToken"), activity.getApplicationContext());
                SessionUtils.setPref("refreshToken", auth.getString("refreshToken"), activity.getApplicationContext());

                if (requestName.equalsIgnoreCase("getReportHistory")) {
                    // page and size arrive as the strings built from the original call, so
                    // parseInt gets values such as 0 and 20.
                    activity.loadPage(Integer.parseInt(page), Integer.parseInt(size));
                }
            } else if (res.optString("errorCode").equals("402")){
                SessionUtils.setPref("RID", null, activity.getApplicationContext());
                SessionUtils.setPref("RNAME", null, activity.getApplicationContext());
                SessionUtils.setPref("ATOKEN", null, activity.getApplicationContext());
                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
            }
        } catch (JSONException e) {
        }
    }
}
