/*
 * Finishes the given IncidentDetailsActivity when the dialog it is attached to is cancelled, for
 * example by a touch outside it.
 */
package o;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private IncidentDetailsActivity activity;

    FinishOnCancelListener(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
