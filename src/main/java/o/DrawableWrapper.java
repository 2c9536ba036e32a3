/*
 * Base resource that holds a non-null drawable and hands out a fresh drawable, built from its
 * constant state, on each get.
 */
package o;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawableWrapper<T extends Drawable> implements Resource {
    public final T drawable;

    public DrawableWrapper(T drawable) {
        Objects.requireNonNull(drawable, "Drawable must not be null!");
        this.drawable = drawable;
    }

    @Override // o.ResourceHolder
    public final Object get() {
        return this.drawable.getConstantState().newDrawable();
    }
}
