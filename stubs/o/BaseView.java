package o;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Stand-in for the fling scroller of the zoomable image view library (not served): the tree's
 * {@link DeviceBase} contract over an {@link OverScroller}, which {@link ConfigDevice} extends.
 */
public class BaseView extends DeviceBase {
    protected final OverScroller scroller;

    public BaseView(Context context) {
        scroller = new OverScroller(context);
    }

    @Override public boolean computeScrollOffset() { return scroller.computeScrollOffset(); }
    @Override public int getCurrX() { return scroller.getCurrX(); }
    @Override public int getCurrY() { return scroller.getCurrY(); }
    @Override public void abortAnimation() { scroller.forceFinished(true); }
    @Override public boolean isFinished() { return scroller.isFinished(); }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }
}
