/*
 * Wraps an AnimatableDrawable and forwards drawing, state and animation calls to it, while
 * reporting a fixed intrinsic width and height taken from shared state. DrawableWrapperState holds
 * the inner drawable's ConstantState plus the size, so newDrawable can build a fresh wrapper
 * around a new inner drawable made from that state. Bounds, invalidation and scheduling calls go
 * to both the wrapper itself and the inner drawable. The one-time mutate gives this instance its
 * own state copy and a mutated inner drawable.
 */
package o;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class FixedSizeDrawable extends AnimatableDrawable {
    private boolean mutated;
    private DrawableWrapperState state;
    private AnimatableDrawable wrappedDrawable;

    /**
     * Shared by every wrapper made from it until one of them calls mutate, which swaps in a copy
     * made with the copying constructor below.
     */
    static final class DrawableWrapperState extends ConstantState {
        final ConstantState constantState;
        final int intrinsicSize;

        DrawableWrapperState(DrawableWrapperState drawableWrapperState) {
            this(drawableWrapperState.constantState, drawableWrapperState.intrinsicSize);
        }

        DrawableWrapperState(ConstantState constantState, int intrinsicSize) {
            this.constantState = constantState;
            this.intrinsicSize = intrinsicSize;
        }

        @Override
        public final Drawable newDrawable() {
            return newDrawable(null);
        }

        @Override
        public final int getChangingConfigurations() {
            // The state reports no changing configurations of its own, while the drawable's
            // getChangingConfigurations forwards to the inner drawable.
            return 0;
        }

        @Override
        public final Drawable newDrawable(Resources resources) {
            // Passing a null drawable makes the constructor build a new inner drawable from
            // constantState rather than share an existing one.
            return new FixedSizeDrawable(this, null, resources);
        }
    }

    public FixedSizeDrawable(AnimatableDrawable drawable, int size) {
        // The inner drawable's constant state is captured here so copies made later through
        // DrawableWrapperState can build their own inner drawable.
        this(new DrawableWrapperState(drawable.getConstantState(), size), drawable, null);
    }

    FixedSizeDrawable(DrawableWrapperState drawableWrapperState, AnimatableDrawable drawable, Resources resources) {
        this.state = drawableWrapperState;
        // A null drawable means the call came from the state's newDrawable; the inner one is then
        // created from the stored constant state, with resources when given, and must be an
        // AnimatableDrawable for the cast to succeed.
        if (drawable == null) {
            if (resources != null) {
                this.wrappedDrawable = (AnimatableDrawable) drawableWrapperState.constantState.newDrawable(resources);
            } else {
                this.wrappedDrawable = (AnimatableDrawable) drawableWrapperState.constantState.newDrawable();
            }
        } else {
            this.wrappedDrawable = drawable;
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Bounds are set on both so the wrapper's own bounds match the area the inner drawable
        // draws into.
        super.setBounds(left, top, right, bottom);
        this.wrappedDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect rect) {
        super.setBounds(rect);
        this.wrappedDrawable.setBounds(rect);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public final void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public final Callback getCallback() {
        return this.wrappedDrawable.getCallback();
    }

    @Override
    public final int getAlpha() {
        return this.wrappedDrawable.getAlpha();
    }

    @Override
    public final void setColorFilter(int color, PorterDuff.Mode mode) {
        this.wrappedDrawable.setColorFilter(color, mode);
    }

    @Override
    public final void clearColorFilter() {
        this.wrappedDrawable.clearColorFilter();
    }

    @Override
    public final Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        return this.wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width and height both come from the state, so a size of 48 gives a 48 by 48 drawable
        // whatever the inner drawable's own size, while minimum sizes still come from the inner
        // one.
        return this.state.intrinsicSize;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.state.intrinsicSize;
    }

    @Override
    public final int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.wrappedDrawable.getPadding(rect);
    }

    @Override
    public final void invalidateSelf() {
        // Both this drawable's callback and the inner drawable's are notified; scheduling below
        // follows the same pattern.
        super.invalidateSelf();
        this.wrappedDrawable.invalidateSelf();
    }

    @Override
    public final void unscheduleSelf(Runnable runnable) {
        super.unscheduleSelf(runnable);
        this.wrappedDrawable.unscheduleSelf(runnable);
    }

    @Override
    public final void scheduleSelf(Runnable runnable, long when) {
        super.scheduleSelf(runnable, when);
        this.wrappedDrawable.scheduleSelf(runnable, when);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override
    public final boolean isAnimated() {
        return this.wrappedDrawable.isAnimated();
    }

    @Override
    public final void setLoopCount(int loopCount) {
        this.wrappedDrawable.setLoopCount(loopCount);
    }

    @Override
    public final void start() {
        this.wrappedDrawable.start();
    }

    @Override
    public final void stop() {
        this.wrappedDrawable.stop();
    }

    @Override
    public final boolean isRunning() {
        return this.wrappedDrawable.isRunning();
    }

    @Override
    public final Drawable mutate() {
        // Runs at most once per instance and only when the base mutate returns this object; the
        // inner drawable is mutated and the state copied so later changes here do not reach other
        // wrappers built from the old state.
        if (!this.mutated && super.mutate() == this) {
            this.wrappedDrawable = (AnimatableDrawable) this.wrappedDrawable.mutate();
            this.state = new DrawableWrapperState(this.state);
            this.mutated = true;
        }
        return this;
    }

    @Override
    public final ConstantState getConstantState() {
        // Before mutate this is the state shared with sibling wrappers; after it, this instance's
        // own copy.
        return this.state;
    }
}
