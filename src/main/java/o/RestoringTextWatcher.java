/*
 * Runs EmojiCompat emoji processing on text as it is typed into an EditText. If EmojiCompat has
 * loaded, onTextChanged processes the inserted range at once. Otherwise it registers a RestoreTask
 * init callback. That callback later processes the whole text through restoreSelection, keeping
 * the cursor selection. The enabled flag and the forced choice decide whether the watcher acts at
 * all.
 */
package o;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class RestoringTextWatcher implements TextWatcher {
    boolean enabled;
    final EditText editText;
    private final boolean forced;
    EmojiCompat.InitCallback restoreTask;
    /**
     * Together with flagValue, this is passed as the maxEmojiCount and replaceStrategy arguments
     * of EmojiCompat.process. Integer.MAX_VALUE puts no cap on emoji count, and 0 is the default
     * replace strategy.
     */
    private int flagMask = Integer.MAX_VALUE;
    private int flagValue = 0;

    RestoringTextWatcher(EditText editText, boolean forced) {
        this.editText = editText;
        this.forced = forced;
        this.enabled = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Nothing happens in layout-editor preview or while disabled. Unless forced, nothing
        // happens when EmojiCompat is not configured.
        if (this.editText.isInEditMode() || !this.enabled || (!this.forced && !EmojiCompat.isConfigured())) {
            return;
        }
        // Only insertions or same-length replacements are processed (before <= count); deletions
        // are ignored. The new text spans start to start + count; for example, start 4 and count 2
        // cover chars 4 and 5.
        if (before <= count && (charSequence instanceof Spannable)) {
            int state = EmojiCompat.get().getLoadState();
            // EmojiCompat load states: 1 (succeeded) processes now, 0 (loading) and 3 (default)
            // wait for the init callback, and 2 (failed) does nothing.
            if (state != 0) {
                if (state != 1) {
                    if (state != 3) {
                        return;
                    }
                } else {
                    EmojiCompat.get().process((Spannable) charSequence, start, start + count, this.flagMask, this.flagValue);
                    return;
                }
            }
            // not ready yet: process once the processor reports it is ready
            EmojiCompat processor = EmojiCompat.get();
            // One RestoreTask is created lazily and reused for later registrations.
            if (this.restoreTask == null) {
                this.restoreTask = new RestoreTask(this.editText);
            }
            processor.registerInitCallback(this.restoreTask);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    static void restoreSelection(EditText editText, int state) {
        // Works only for state 1 and an EditText that still exists and is attached. The weak
        // reference yields null once the view has been collected.
        if (state != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        // Processing the whole Editable can move the selection, so it is saved first and put back
        // afterwards.
        EmojiCompat.get().process(editableText);
        Selection.setSelection(editableText, selectionStart, selectionEnd);
    }

    static final class RestoreTask extends EmojiCompat.InitCallback {
        private final Reference<EditText> editTextRef;

        RestoreTask(EditText editText) {
            // A weak reference, so a pending init callback does not keep the EditText alive.
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            super.onInitialized();
            RestoringTextWatcher.restoreSelection(this.editTextRef.get(), 1);
        }
    }
}
