package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler of the view update. It casts the result to JSONObject, unlike the string-based
 * requests.
 */
final class ViewedIdsCallback implements PrimaryKey.IconCompatParcelizer {
    private IncidentDetailsActivity activity;

    ViewedIdsCallback(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void IconCompatParcelizer(Object result) {
        // response
        JSONObject response = (JSONObject) result;
        try {
            // Any other response keeps the ids, so they are reported again on a later load.
            if (response.has("success") && response.getBoolean("success")) {
                activity.unViewedIds.clear();
            }
        } catch (JSONException e) {
        }
    }
}
