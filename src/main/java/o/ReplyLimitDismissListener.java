/*
 * Finishes the event screen when OK is pressed on the dialog shown for an event whose user reply
 * is "0" with status "15". It reaches the activity through the response listener.
 */
package o;

import android.content.DialogInterface;

final class ReplyLimitDismissListener implements DialogInterface.OnClickListener {
    private EventDetailsResponseListener responseListener;

    ReplyLimitDismissListener(EventDetailsResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.responseListener.activity.finish();
    }
}
