package o;

import android.content.DialogInterface;

/**
 * The button only closes the dialog.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
    private EventDetailsActivity activity;

    NoOpClickListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
