/*
 * Button handler for both reply result dialogs. Pressing it finishes the event screen, whether the
 * reply failed with a server message or could not be read.
 */
package o;

import android.content.DialogInterface;

final class ReplyDismissListener implements DialogInterface.OnClickListener {
    private ReplyResponseListener listener;

    ReplyDismissListener(ReplyResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.activity.finish();
    }
}
