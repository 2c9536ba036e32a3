// Name under which the tree's ImageDrawableTarget reaches Glide's ImageViewTarget: a thin class
// over the served one that hands each resource to applyResource.
package o;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class ViewTargetBase extends ImageViewTarget<Object> {
    public ViewTargetBase(ImageView view) {
        super(view);
    }

    protected abstract void applyResource(Object resource);

    @Override
    protected void setResource(Object resource) {
        applyResource(resource);
    }
}
