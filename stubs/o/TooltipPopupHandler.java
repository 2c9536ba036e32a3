package o;

import android.view.View;
import android.widget.Toast;

/** Stand-in for AppCompat's tooltip handler before API 26: a long press shows the text. */
public final class TooltipPopupHandler {
    private TooltipPopupHandler() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        view.setOnLongClickListener(text == null ? null : v -> {
            Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT).show();
            return true;
        });
    }
}
