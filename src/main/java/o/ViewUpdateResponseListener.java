/*
 * Receives the reply to a viewed update. It casts the reply to a JSONObject and reads success when
 * present, but changes nothing on screen or in storage, and any JSONException is ignored.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class ViewUpdateResponseListener implements Response.Listener {
    private NotificationDetailsActivity activity;

    ViewUpdateResponseListener(NotificationDetailsActivity e) {
        this.activity = e;
    }

    @Override
    public final void onResponse(final Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.has("success")) {
                jsonObject.getBoolean("success");
            }

        } catch (JSONException ex) {

        }
    }
}
