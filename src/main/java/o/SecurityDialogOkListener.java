/*
 * Positive-button listener for the alert shown by SecurityResponseListener; onClick does nothing,
 * so a press only closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class SecurityDialogOkListener implements DialogInterface.OnClickListener {
    private SecurityResponseListener securityListener;

    SecurityDialogOkListener(SecurityResponseListener securityListener) {
        this.securityListener = securityListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
