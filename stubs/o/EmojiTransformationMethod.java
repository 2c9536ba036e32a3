package o;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

/** Stand-in for emoji2's transformation method: wraps the original one and runs its result through EmojiCompat. */
final class EmojiTransformationMethod implements TransformationMethod {
    final TransformationMethod original;

    EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // There is no edit-mode check here; emoji2's version returns the source untouched while
        // the view is in edit mode.
        CharSequence text = original == null ? source : original.getTransformation(source, view);
        if (text == null || !EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return text;
        }
        return EmojiCompat.get().process(text);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
