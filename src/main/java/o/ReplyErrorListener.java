/*
 * Error handler for the reply-text post. It keeps the text so the reply can be resent. 401 calls
 * refreshTokenAndRetry with notificatioUpdate and that text. 402 clears the stored user id, name
 * and token and opens LoginActivity. 500 or a missing response shows the connection alert. Other
 * statuses do nothing.
 */
package o;

import core.RequestError;

import android.content.Intent;
import android.util.Log;

final class ReplyErrorListener implements ApiCallbacks.ErrorListener {
    private NotificationReplyActivity activity;
    private String replyText;

    ReplyErrorListener(NotificationReplyActivity activity, String replyText) {
        this.activity = activity;
        // Held so that a retry posts exactly the text that was sent, independent of later edits in
        // the field.
        this.replyText = replyText;
    }

    @Override
    public void onError(RequestError error) {
        if (error.networkResponse != null) {
            int ecode = error.networkResponse.statusCode;
            Log.i("ERROR code ", String.valueOf(ecode));
            switch (ecode) {
                case 401:
                    activity.refreshTokenAndRetry("notificatioUpdate", replyText);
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
