/*
 * Dialog button handler that finishes the SuggestionActivity reached through the
 * SuggestionSubmitListener it was given.
 */
package o;

import android.content.DialogInterface;

final class SuccessDialogClickListener implements DialogInterface.OnClickListener {
    private SuggestionSubmitListener listener;

    SuccessDialogClickListener(SuggestionSubmitListener listener)
    {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
