/*
 * Handles the OK button on EidInfoSuccessListener's error alert; pressing it only dismisses the
 * activity's progress dialog, which stays open while the alert is shown.
 */
package o;

import android.content.DialogInterface;

final class EidInfoDismissListener implements DialogInterface.OnClickListener {

    private EidInfoSuccessListener listener;


    EidInfoDismissListener(EidInfoSuccessListener listener) {
        this.listener = listener;

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        listener.activity.progressDialog.dismiss();


    }
}
