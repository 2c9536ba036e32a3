// Stand-in for Glide 3's GlideDrawable (served Glide 4 has none): an animatable drawable that says
// whether it animates and takes a loop count.
package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatableDrawable extends Drawable implements Animatable {
    public abstract boolean isAnimated();

    public abstract void setLoopCount(int loopCount);
}
