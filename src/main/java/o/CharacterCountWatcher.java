/*
 * Keeps the reply dialog's counter showing how many of 3000 characters remain, rewriting it on
 * every text-change callback.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;

final class CharacterCountWatcher implements TextWatcher {
    private OpenReplyDialogListener listener;

    CharacterCountWatcher(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is the text before the edit, so for a moment the counter shows the old length.
        // For example, 10 characters show 2990.
        listener.activity.charCountText.setText(String.valueOf(3000 - s.length()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.activity.charCountText.setText(String.valueOf(3000 - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.activity.charCountText.setText(String.valueOf(3000 - s.length()));
    }
}
