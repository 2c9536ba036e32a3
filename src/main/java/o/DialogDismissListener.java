/*
 * Positive-button handler for the error dialogs; its onClick does nothing, so pressing the button
 * just closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private EventCertificateActivity activity;

    DialogDismissListener(EventCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
