/*
 * Asks the user to confirm clearing the whole notification history shown by
 * NotificationHistoryActivity. The Yes button hands control to ClearConfirmListener, which does
 * the clearing, and No only cancels the dialog.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Holds the activity so the dialog can use its context and resources, and so ClearConfirmListener
 * can reach the activity's list state through this object.
 */
final class ClearButtonListener implements View.OnClickListener {

    final NotificationHistoryActivity activity;

    ClearButtonListener(NotificationHistoryActivity activity) {

        this.activity = activity;
    }



    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(R.string.message);
        builder.setMessage(R.string.clear_confirmation)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new ClearConfirmListener(this))
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the dialog's buttons only after show() has run, so the colouring must
        // come after alert.show(). Both buttons get the same alert colour.
        Button nbutton = alert.getButton(Dialog.BUTTON_POSITIVE);
        nbutton.setTextColor(activity.getResources().getColor(R.color.color_alert));
        Button nbutton2 = alert.getButton(Dialog.BUTTON_NEGATIVE);
        nbutton2.setTextColor(activity.getResources().getColor(R.color.color_alert));


    }
}
