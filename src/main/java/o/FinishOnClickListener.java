/*
 * Finishes the given IncidentDetailsActivity when any button of the dialog it is attached to is
 * clicked, whatever button index is passed.
 */
package o;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private IncidentDetailsActivity activity;

    FinishOnClickListener(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        activity.finish();
    }
}
