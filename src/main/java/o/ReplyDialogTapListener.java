/*
 * Tap handler on the reply dialog's root layout. A view with the mainContainer id dismisses the
 * dialog; any other view shows the dialog again.
 */
package o;

import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

final class ReplyDialogTapListener implements View.OnClickListener {
    private OpenReplyDialogListener listener;

    ReplyDialogTapListener(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mainContainer) {
            listener.activity.replyDialog.dismiss();
        } else {
            listener.activity.replyDialog.show();
        }
    }
}
