/*
 * Turns the scroll animator's absolute value into per-frame steps for the parent's scrollBy.
 */
package o;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private ExpandableLayout layout;
    private int lastValue;
    private int delta;
    private ViewGroup parent;

    ScrollUpdateListener(ExpandableLayout layout, ViewGroup parent) {
        this.layout = layout;
        this.parent = parent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // lastValue starts at 0, matching ofInt(0, distance). Values 0, 30 and 75 scroll by 0, 30
        // and then 45.
        this.delta = (Integer)animation.getAnimatedValue() - this.lastValue;
        this.lastValue = (Integer)animation.getAnimatedValue();
        this.parent.scrollBy(0, this.delta);
    }
}
