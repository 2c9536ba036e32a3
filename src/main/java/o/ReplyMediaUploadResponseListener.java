/*
 * Success handler for the media-path post. When success is true, it clears the attachments and
 * uploadFiles, opens IncidentHistoryActivity with clear-top and new-task flags, and finishes this
 * screen.
 */
package o;

import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class ReplyMediaUploadResponseListener implements ApiCallbacks.ResponseListener {
    private NotificationReplyActivity activity;

    ReplyMediaUploadResponseListener(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jObject = (JSONObject) response;
        Log.i("*****MEDIA RESPONSE***", jObject.toString());
        // errorMsgEn is only logged. A missing field throws and is ignored.
        try {
            String errorMsgEn = jObject.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", errorMsgEn);

        } catch (Exception e) {

        }

        try {
            // A false or missing success leaves the screen, attachments and uploadFiles as they
            // are.
            if (jObject.has("success") && jObject.getBoolean("success")) {
                activity.attachments.clear();
                activity.uploadFiles = null;
                Intent i = new Intent(activity.getBaseContext(), IncidentHistoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.context.startActivity(i);
                activity.finish();
            }
        } catch (JSONException e) {
        }
    }
}
