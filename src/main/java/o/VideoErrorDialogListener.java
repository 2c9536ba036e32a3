/*
 * Click handler for the OK button of the video error dialog; it keeps the activity but does
 * nothing itself, leaving dismissal to the dialog.
 */
package o;

import android.content.DialogInterface;

final class VideoErrorDialogListener implements DialogInterface.OnClickListener {
    private VideoPlayerActivity activity;
    VideoErrorDialogListener(VideoPlayerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
