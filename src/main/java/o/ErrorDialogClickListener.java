/*
 * Dialog OK handler that dismisses the submitting dialog and finishes the SuggestionActivity it
 * reaches through the given SuggestionResponseListener.
 */
package o;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private SuggestionResponseListener listener;

    ErrorDialogClickListener(SuggestionResponseListener listener)
    {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.submitDialog.dismiss();
        listener.activity.finish();
    }
}
