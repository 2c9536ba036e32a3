/*
 * OK-button handler for the empty-message alert. It does nothing beyond letting the AlertDialog
 * close itself.
 */
package o;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    private NotificationReplyActivity activity;

    EmptyClickListener(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
