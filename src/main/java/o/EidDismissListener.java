/*
 * Handles the OK button on EidSuccessListener's error alert; pressing it only dismisses the
 * activity's progress dialog.
 */
package o;

import android.content.DialogInterface;

final class EidDismissListener implements DialogInterface.OnClickListener {

    private EidSuccessListener listener;


    EidDismissListener(EidSuccessListener listener) {
        this.listener = listener;

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        listener.activity.progressDialog.dismiss();


    }
}
