/*
 * Close-icon handler. It dismisses the reply dialog and clears the pending attachments; the
 * dismiss listener also clears them.
 */
package o;

import android.view.View;

final class ReplyDialogCloseListener implements View.OnClickListener {
    private OpenReplyDialogListener listener;

    ReplyDialogCloseListener(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.replyDialog.dismiss();
        listener.activity.attachments.clear();
    }
}
