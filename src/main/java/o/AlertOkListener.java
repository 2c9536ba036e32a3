/*
 * Positive-button handler for the notice asking the user to pick from the phone gallery. Its body
 * is empty, so the AlertDialog simply closes.
 */
package o;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {
    private NotificationReplyActivity activity;

    AlertOkListener(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
