/*
 * Animates a ViewGroup's layout height between two dimension resources. It grows from the initial
 * height to the full height, or shrinks back when reverse is set. Each frame re-reads both
 * heights, writes the interpolated value into the view's layout params and requests a new layout.
 */
package o;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ixvavik.adpmb.com.weareallpolice.R;

public final class HeightAnimation extends Animation {
    public ViewGroup view;

    private int initialHeight;

    public int targetHeight;

    public boolean reverse = false;

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.initialHeight = this.view.getContext().getResources().getDimensionPixelSize(R.dimen.layout_height_initial);
        this.targetHeight = this.view.getContext().getResources().getDimensionPixelSize(R.dimen.layout_height);
        int height;
        if(this.reverse) {
            height = this.targetHeight;
            // Shrinks linearly: with heights 200 and 100 pixels at interpolatedTime 0.5, this
            // gives 200 - 100*0.5 = 150.
            height = (int)((float)height - (float)(height - this.initialHeight) * interpolatedTime);
        } else {
            height = this.initialHeight;
            height = (int)((float)height + (float)(this.targetHeight - height) * interpolatedTime);
        }

        this.view.getLayoutParams().height = height;
        this.view.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.initialHeight = this.targetHeight;
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
