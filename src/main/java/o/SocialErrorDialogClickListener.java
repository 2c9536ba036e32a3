/*
 * Click handler for the positive button of the message dialog that SocialSubmitResponseListener
 * shows. onClick does nothing, so pressing the button only closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class SocialErrorDialogClickListener implements DialogInterface.OnClickListener {

    private SocialSubmitResponseListener listener;

    SocialErrorDialogClickListener(SocialSubmitResponseListener socialSubmitResponseListener) {
        this.listener = socialSubmitResponseListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
