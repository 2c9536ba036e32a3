/*
 * Positive-button handler for the server-message alert shown by SubmitReplyCallback. Its empty
 * body leaves only the dialog's own dismissal.
 */
package o;

import android.content.DialogInterface;

final class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    private SubmitReplyCallback callback;

    ErrorDialogOkListener(SubmitReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
