/*
 * Keys a view by the window it belongs to: two keys are equal and hash alike when their views
 * returned equal WindowId values.
 */
package o;

import android.view.View;
import android.view.WindowId;

class WindowIdKey implements ViewKey {

    private final WindowId windowId;

    WindowIdKey(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowIdKey && ((WindowIdKey) o).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
