package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success callback of the viewed update. It reads "success" but changes no state, so the list
 * updates only on the next reload.
 */
final class ViewResponseListener implements PrimaryKey.IconCompatParcelizer {
    private AnnouncementsActivity activity;

    ViewResponseListener(AnnouncementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void IconCompatParcelizer(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        try {
            if (jsonObject.has("success")) {
                jsonObject.getBoolean("success");
            }
        } catch (JSONException e) {
        }
    }
}
