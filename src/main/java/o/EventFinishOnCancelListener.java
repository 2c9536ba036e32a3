/*
 * Finishes the event screen when the no-records dialog is cancelled, by the back key or by a touch
 * outside it.
 */
package o;

import android.content.DialogInterface;

final class EventFinishOnCancelListener implements DialogInterface.OnCancelListener {
    private EventDetailsActivity activity;

    EventFinishOnCancelListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
