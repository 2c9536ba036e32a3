/*
 * Dialog click listener holding a ReportActivity; its onClick does nothing, so a press only closes
 * the dialog.
 */
package o;

import android.content.DialogInterface;

final class MediaDialogOkListener2 implements DialogInterface.OnClickListener {
    private ReportActivity activity;

    MediaDialogOkListener2(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
