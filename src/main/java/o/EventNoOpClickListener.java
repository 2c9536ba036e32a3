/*
 * Handles a dialog button on the event details screen; onClick returns at once and changes no
 * state.
 */
package o;

import android.content.DialogInterface;

/**
 * The button only closes the dialog.
 */
final class EventNoOpClickListener implements DialogInterface.OnClickListener {
    private EventDetailsActivity activity;

    EventNoOpClickListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
