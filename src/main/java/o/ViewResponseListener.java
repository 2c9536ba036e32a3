/*
 * Receives the JSON reply to the mark-as-viewed POST, cast to JSONObject to match its
 * JsonObjectRequest. It reads the success flag when the key is present, changes no state, and
 * swallows JSON errors.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class ViewResponseListener implements Response.Listener {
    private AnnouncementsActivity activity;

    ViewResponseListener(AnnouncementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        try {
            if (jsonObject.has("success")) {
                jsonObject.getBoolean("success");
            }
        } catch (JSONException e) {
        }
    }
}
