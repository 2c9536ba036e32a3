/*
 * Handles the reply to a media upload. It logs the raw JSON and any errorMsgEn text, and on
 * success=true it clears activity.pendingMedia. A missing key or a false success leaves
 * pendingMedia as it was.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class MediaUploadResponseListener implements Response.Listener {
    private ReportActivity activity;

    MediaUploadResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject info = (JSONObject) response;
        Log.i("*****MEDIA RESPONSE***", info.toString());
        try {
            String msg = info.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", msg);


        } catch (Exception e) {

        }


        try {
            if (info.has("success") && info.getBoolean("success")) {
                activity.pendingMedia = null;
            }


        } catch (JSONException e) {
        }
    }

}
