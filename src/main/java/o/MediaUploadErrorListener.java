/*
 * Error handler for the media-path post, branching on HTTP status. 401 refreshes tokens and
 * resends through refreshTokenAndRetry with operation uploadMediaPaths. 402 clears the stored user
 * id, name and token and opens LoginActivity. 500 or a missing response shows the connection
 * alert. Other statuses do nothing.
 */
package o;

import core.RequestError;

import android.content.Intent;
import android.util.Log;

final class MediaUploadErrorListener implements ApiCallbacks.ErrorListener {
    private NotificationReplyActivity activity;

    MediaUploadErrorListener(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        if (error.networkResponse != null) {
            int ecode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(ecode));
            switch (ecode) {
                case 401:
                    // The reply text is empty because the media retry rebuilds its body from the
                    // activity's submitInfoId, conversationId and uploadFiles.
                    activity.refreshTokenAndRetry("uploadMediaPaths", "");
                    break;
                case 402:
                    /************* Clear User Details from app preferences ***********/
                    SessionUtils.put("RID", null, activity.getApplicationContext());
                    SessionUtils.put("RNAME", null, activity.getApplicationContext());
                    SessionUtils.put("ATOKEN", null, activity.getApplicationContext());
                    Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
                    activity.startActivity(i);
                    break;
                case 500:
                    activity.showConnectionError();
                    break;
            }
        } else {
            activity.showConnectionError();
        }
    }
}
