/*
 * Finishes AnnouncementsActivity when the dialog it listens to is cancelled, such as by a touch
 * outside the no-records dialog.
 */
package o;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
    private AnnouncementsActivity activity;

    DismissCancelListener(AnnouncementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
