/*
 * Dialog button listener that finishes the ChangePasswordActivity it was built with, whichever
 * button was pressed.
 */
package o;

import android.content.DialogInterface;

final class ChangePasswordFinishListener implements DialogInterface.OnClickListener {
    private ChangePasswordActivity activity;

    ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
