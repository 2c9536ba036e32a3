/*
 * Finishes AnnouncementsActivity when the button it is attached to is pressed; the no-records
 * dialog uses it for its OK button.
 */
package o;

import android.content.DialogInterface;

final class AnnouncementsFinishListener implements DialogInterface.OnClickListener {
    private AnnouncementsActivity activity;

    AnnouncementsFinishListener(AnnouncementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
