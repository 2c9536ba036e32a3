/*
 * Supplies DividerDecoration with one fixed Drawable, set once in the constructor and returned
 * unchanged by every getDrawable call.
 */
package o;

import android.graphics.drawable.Drawable;

public final class ConstantDrawableProvider implements DividerDecoration.DrawableProvider {
    private Drawable drawable;
    private DividerDecoration.Builder builder;


    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    public ConstantDrawableProvider(DividerDecoration.Builder builder, Drawable drawable) {
        this.builder = builder;
        this.drawable = drawable;
    }
}
