/*
 * Runs on every dismissal of the reply dialog and drops all pending attachments, so a reopened
 * dialog starts with an empty list.
 */
package o;

import android.content.DialogInterface;

final class ReplyDialogDismissListener implements DialogInterface.OnDismissListener {
    private OpenReplyDialogListener listener;

    ReplyDialogDismissListener(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.activity.attachments.clear();
    }
}
