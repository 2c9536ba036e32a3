package o;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for MotionLayout: the layout whose children a touch response finds by id. */
public class MotionHostLayout extends FrameLayout {
    public MotionHostLayout(Context context) {
        super(context);
    }
}
