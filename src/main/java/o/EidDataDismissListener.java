/*
 * Handles the OK button on EidDataSuccessListener's error alert; pressing it only dismisses the
 * activity's progress dialog, which that listener leaves open while the alert is shown.
 */
package o;

import android.content.DialogInterface;

final class EidDataDismissListener implements DialogInterface.OnClickListener {

    private EidDataSuccessListener listener;


    EidDataDismissListener(EidDataSuccessListener listener) {
        this.listener = listener;

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        listener.activity.progressDialog.dismiss();


    }
}
