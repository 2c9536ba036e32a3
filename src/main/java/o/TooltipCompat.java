package o;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    /**
     * Callers use this one method on every API level, and the version check below picks the
     * implementation.
     */
    public static void setTooltip(View view, CharSequence charSequence) {
        // Tooltips are built into View from API 26; older versions use a popup handler.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
        } else {
            TooltipPopupHandler.setTooltipText(view, charSequence);
        }
    }
}
