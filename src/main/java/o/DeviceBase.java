/*
 * Abstract contract for a scroll engine. A fling is started within minimum and maximum x and y
 * bounds. It is then stepped with computeScrollOffset, its current x and y are read, and it is
 * stopped with abortAnimation or checked with isFinished.
 */
package o;

public abstract class DeviceBase {
    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);

    public abstract int getCurrY();

    public abstract void abortAnimation();

    public abstract boolean isFinished();
}
