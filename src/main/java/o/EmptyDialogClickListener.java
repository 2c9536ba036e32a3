package o;

import android.content.DialogInterface;

/** The OK button of the profile screen's notices: it only closes the dialog. */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    private ProfileActivity activity;

    EmptyDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
