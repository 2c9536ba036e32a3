/*
 * Closes the history screen when its no-records dialog is cancelled, either by back press or by a
 * touch outside it.
 */
package o;

import android.content.DialogInterface;

final class FinishCancelListener implements DialogInterface.OnCancelListener {

    private IncidentHistoryActivity activity;

    FinishCancelListener(IncidentHistoryActivity n) {
        activity = n;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
