/*
 * View target that shows a loaded resource by casting it to a Drawable and setting it on the
 * ImageView.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageDrawableTarget extends ViewTargetBase {
    @Override
    protected final void applyResource(Object obj) {
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
    }

    public ImageDrawableTarget(ImageView imageView) {
        super(imageView);
    }
}
