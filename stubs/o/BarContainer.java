package o;

import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's action-bar container: the backgrounds DelegatingDrawable draws. */
public class BarContainer {
    Drawable background;
    Drawable stackedBackground;
    Drawable splitBackground;
    boolean isSplit;
    boolean isStacked;
}
