package o;

import android.widget.FrameLayout;

/** Stand-in for the view check of ViewPager2's fragment adapter: a page container is usable once attached. */
final class ViewUtils {
    static boolean isValidContainer(FrameLayout container) {
        return container.isAttachedToWindow();
    }
}
