/*
 * Click handler for the positive button of SubmitResponseListener's message dialog. Its empty
 * onClick leaves the default behavior, which simply closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class SubmitErrorDialogClickListener implements DialogInterface.OnClickListener {

    private SubmitResponseListener listener;

    SubmitErrorDialogClickListener(SubmitResponseListener submitResponseListener) {
        this.listener = submitResponseListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
