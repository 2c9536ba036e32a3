/*
 * Handles the OK button of the verification message dialog. Pressing it closes the activity's
 * progress dialog, which stays up behind the message until then.
 */
package o;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
    private ErrorResponseListener listener;

    ErrorDismissListener(ErrorResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.listener.activity.progressDialog.dismiss();
    }
}
