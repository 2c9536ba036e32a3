package o;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

/** Stand-in for emoji2's input filter: typed text goes through EmojiCompat once its font is loaded. */
final class EmojiInputFilter implements InputFilter {
    final TextView textView;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return null;
        }
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
