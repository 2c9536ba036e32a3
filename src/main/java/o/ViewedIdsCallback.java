/*
 * Receives the JSON reply to the viewed-ids POST. When success is present and true, it empties the
 * activity's unViewedIds; any other reply, or a JSON error, leaves the list as it is.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class ViewedIdsCallback implements Response.Listener {
    private IncidentDetailsActivity activity;

    ViewedIdsCallback(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // response
        JSONObject response = (JSONObject) result;
        try {
            if (response.has("success") && response.getBoolean("success")) {
                activity.unViewedIds.clear();
            }
        } catch (JSONException e) {
        }
    }
}
