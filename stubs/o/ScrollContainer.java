package o;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's nested scroll view: a scrolling container that reports its scroll changes. */
public class ScrollContainer extends FrameLayout {
    /**
     * AndroidX's NestedScrollView passes the new and old scroll positions to this listener too;
     * here it gets only the view.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(ScrollContainer scrollContainer);
    }

    private OnScrollChangeListener listener;

    public ScrollContainer(Context context) {
        super(context);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this);
        }
    }
}
