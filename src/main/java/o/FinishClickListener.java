/*
 * Closes the history screen when the no-records dialog's positive button is pressed, whatever
 * button index arrives.
 */
package o;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {

    private IncidentHistoryActivity activity;

    FinishClickListener(IncidentHistoryActivity n) {
        activity = n;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
