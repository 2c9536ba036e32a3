/*
 * Positive-button listener for the alert shown by MediaResponseListener; onClick does nothing, so
 * a press only closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class MediaDialogOkListener implements DialogInterface.OnClickListener {
    private MediaResponseListener mediaResponseListener;

    MediaDialogOkListener(MediaResponseListener mediaResponseListener) {
        this.mediaResponseListener = mediaResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
