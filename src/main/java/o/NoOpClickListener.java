/*
 * Lets an error dialog's OK button simply close the dialog; the stored activity is never used.
 */
package o;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    // Do nothing
    private IncidentHistoryActivity activity;

    NoOpClickListener(IncidentHistoryActivity n) {
        activity = n;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
