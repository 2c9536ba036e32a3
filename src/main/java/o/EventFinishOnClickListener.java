/*
 * Dialog button listener that closes the event details screen, whichever button of its dialog is
 * pressed.
 */
package o;

import android.content.DialogInterface;

final class EventFinishOnClickListener implements DialogInterface.OnClickListener {
    private EventDetailsActivity activity;

    EventFinishOnClickListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
