/*
 * Smoothly scrolls toward a target in two steps that share state. While no view for the target is
 * at hand, read runs a long linear scroll along the unit vector from xj_, counts down the
 * remaining distance in pendingDx and pendingDy, and starts a new leg when both reach zero. write
 * takes a given view and measures how far it lies outside the padded box of this.read. It then
 * sets a shorter decelerating scroll that aligns the view by the sign of direction.
 * RemoteActionCompatParcelizer clears the shared state.
 */
package app;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class SmoothLinearScroller extends RecyclerView.ParcelableVolumeInfo {
    /**
     * Used for the long legs started in read.
     */
    protected final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Used for the final aligning scroll set in write.
     */
    protected final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private final DisplayMetrics displayMetrics;
    /**
     * millisPerPixel is computed lazily on the first calculateTime call and cached afterwards.
     */
    private boolean initialized = false;
    private float millisPerPixel;
    /**
     * Distance still left in the current long leg. Each leg is clamped to zero once a step would
     * reach or cross it.
     */
    private int pendingDx = 0;
    private int pendingDy = 0;
    /**
     * Unit vector of the current leg, or null. write uses only the sign of each component as its
     * snap preference.
     */
    private PointF direction;

    public SmoothLinearScroller(final Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * At 160 dpi this gives 25 / 160 = 0.15625 ms per pixel. Subclasses can override it to change
     * the speed, but only the first result is kept.
     */
    protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        return 25.0f / displayMetrics.densityDpi;
    }

    // Decelerating scroll time, derived from the linear scroll time for the same distance.
    protected final int calculateTimeForScroll(final int distance) {
        // At 0.15625 ms per pixel, 100 pixels gives 16 ms of linear time, and 16 / 0.3356 rounds
        // up to 48 ms.
        return (int)Math.ceil(this.calculateTime(distance) / 0.3356);
    }

    protected int calculateTime(int distance) {
        // The sign is dropped, so scrolling backward takes as long as scrolling forward.
        distance = Math.abs(distance);
        if (!this.initialized) {
            this.millisPerPixel = this.calculateSpeedPerPixel(this.displayMetrics);
            this.initialized = true;
        }
        // Rounding up gives any nonzero distance at least 1 ms.
        return (int)Math.ceil(distance * this.millisPerPixel);
    }

    @Override
    public void write(final View view, final RecyclerView.ParcelableVolumeInfo.AudioAttributesCompatParcelizer action) {
        final PointF direction = this.direction;
        // A null direction or a zero x component yields 0, which means scroll only as far as
        // needed to fit.
        final int horizontalSnap = (direction == null || direction.x == 0.0f) ? 0 : ((direction.x > 0.0f) ? 1 : -1);
        int dx;
        // dx stays 0 when this.read is null or its IconCompatParcelizer() returns false.
        if (this.read == null || !this.read.IconCompatParcelizer()) {
            dx = 0;
        }
        else {
            // This throws ClassCastException if the view's layout params are not of this type.
            final ViewGroup.MarginLayoutParams params = (RecyclerView.MediaBrowserCompatItemReceiver)view.getLayoutParams();
            // The view's edges are widened outward by the AudioAttributesImplApi26Parcelizer
            // values and the margins, so alignment covers them too.
            final int left = view.getLeft() - RecyclerView.AudioAttributesImplApi26Parcelizer.AudioAttributesImplApi26Parcelizer(view) - params.leftMargin;
            final int right = view.getRight() + RecyclerView.AudioAttributesImplApi26Parcelizer.AudioAttributesImplApi21Parcelizer(view) + params.rightMargin;
            final int paddingLeft = this.read.PlaybackStateCompatCustomAction != null ? this.read.PlaybackStateCompatCustomAction.getPaddingLeft() : 0;
            final int width = this.read.PlaybackStateCompat;
            final int paddingRight = this.read.PlaybackStateCompatCustomAction != null ? this.read.PlaybackStateCompatCustomAction.getPaddingRight() : 0;
            // The box runs from paddingLeft to the PlaybackStateCompat width minus paddingRight.
            // Padding counts as 0 when PlaybackStateCompatCustomAction is null.
            dx = calculateScrollOffset(left, right, paddingLeft, width - paddingRight, horizontalSnap);
        }
        final PointF direction2 = this.direction;
        int verticalSnap;
        if (direction2 == null || direction2.y == 0.0f) {
            verticalSnap = 0;
        }
        else {
            int snap;
            if (this.direction.y > 0.0f) {
                snap = 1;
            }
            else {
                snap = -1;
            }
            verticalSnap = snap;
        }
        int dy;
        // This mirrors the horizontal case, using read() and MediaDescriptionCompat as the height.
        if (this.read == null || !this.read.read()) {
            dy = 0;
        }
        else {
            final ViewGroup.MarginLayoutParams params2 = (RecyclerView.MediaBrowserCompatItemReceiver)view.getLayoutParams();
            final int top = view.getTop() - RecyclerView.AudioAttributesImplApi26Parcelizer.MediaBrowserCompatItemReceiver(view) - params2.topMargin;
            final int bottom = view.getBottom() + RecyclerView.AudioAttributesImplApi26Parcelizer.IconCompatParcelizer(view) + params2.bottomMargin;
            final int paddingTop = this.read.PlaybackStateCompatCustomAction != null ? this.read.PlaybackStateCompatCustomAction.getPaddingTop() : 0;
            final int height = this.read.MediaDescriptionCompat;
            final int paddingBottom = this.read.PlaybackStateCompatCustomAction != null ? this.read.PlaybackStateCompatCustomAction.getPaddingBottom() : 0;
            dy = calculateScrollOffset(top, bottom, paddingTop, height - paddingBottom, verticalSnap);
        }
        // The distance is Euclidean. For dx 30 and dy 40 it is 50 px, which at 160 dpi gives
        // ceil(7.8125) = 8 ms, and 8 / 0.3356 rounds up to 24 ms.
        final int duration = (int)Math.ceil(this.calculateTime((int)Math.sqrt(dx * dx + dy * dy)) / 0.3356);
        // If both offsets are zero, the duration is 0 and the action is left untouched.
        if (duration > 0) {
            final DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
            // calculateScrollOffset returns the shift the view needs, so the scroll amount has the
            // opposite sign.
            action.AudioAttributesCompatParcelizer = -dx;
            action.IconCompatParcelizer = -dy;
            action.write = duration;
            action.read = decelerateInterpolator;
            action.RemoteActionCompatParcelizer = true;
        }
    }

    @Override
    public final void read(final int dx, final int dy, final RecyclerView.ParcelableVolumeInfo.AudioAttributesCompatParcelizer action) {
        // When MediaMetadataCompat() returns 0, write() is called and nothing more is done.
        if (this.read.MediaMetadataCompat() == 0) {
            this.write();
            return;
        }
        final int oldDx = this.pendingDx;
        int newDx = oldDx - dx;
        // For pendingDx 100: dx 30 leaves 70, but dx 150 gives -50, and that negative product
        // clamps it to 0. A pending value of 0 always stays 0.
        if (oldDx * newDx <= 0) {
            newDx = 0;
        }
        this.pendingDx = newDx;
        final int oldDy = this.pendingDy;
        final int remainingDy = oldDy - dy;
        int newDy = 0;
        // The y axis follows the same rule as the x axis.
        if (oldDy * remainingDy > 0) {
            newDy = remainingDy;
        }
        this.pendingDy = newDy;
        // A new leg starts, or the run ends, only when both axes are used up.
        if (newDx == 0 && newDy == 0) {
            final PointF vector = this.xj_(this.MediaBrowserCompatCustomActionResultReceiver);
            if (vector != null && (vector.x != 0.0f || vector.y != 0.0f)) {
                // The vector is scaled to unit length. For (3, 4) the length is 5, giving (0.6,
                // 0.8) and pending values of 6000 and 8000.
                final float length = (float)Math.sqrt(vector.x * vector.x + vector.y * vector.y);
                vector.x /= length;
                vector.y /= length;
                this.direction = vector;
                // Keep scrolling far towards the target until its view is laid out.
                this.pendingDx = (int)(vector.x * 10000.0f);
                this.pendingDy = (int)(vector.y * 10000.0f);
                final int time = this.calculateTime(10000);
                final LinearInterpolator linearInterpolator = this.linearInterpolator;
                // The action asks for 1.2 times the tracked distance and time. At 160 dpi,
                // calculateTime(10000) is 1563 ms, which becomes 1875 ms.
                action.AudioAttributesCompatParcelizer = (int)(this.pendingDx * 1.2f);
                action.IconCompatParcelizer = (int)(this.pendingDy * 1.2f);
                action.write = (int)(time * 1.2f);
                action.read = linearInterpolator;
                action.RemoteActionCompatParcelizer = true;
                return;
            }
            // This is reached when there is no vector or it is zero. The target is stored on the
            // action before write() is called.
            action.AudioAttributesImplApi26Parcelizer = this.MediaBrowserCompatCustomActionResultReceiver;
            this.write();
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        // Clearing these makes the next run start with no leg and no snap direction.
        this.pendingDy = 0;
        this.pendingDx = 0;
        this.direction = null;
    }

    // Snap preference: -1 aligns to the start, 1 to the end, 0 scrolls only as far as needed to fit.
    private static int calculateScrollOffset(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
        // With preference -1, the view's start is aligned to the box start.
        if (snapPreference != -1) {
            if (snapPreference == 0) {
                // For preference 0 with a box of 0 to 1000 and a view of 1100 to 1300, toStart is
                // -1100, so toEnd = -300 is returned.
                final int toStart = boxStart - viewStart;
                if (toStart > 0) {
                    return toStart;
                }
                final int toEnd = boxEnd - viewEnd;
                if (toEnd < 0) {
                    return toEnd;
                }
                return 0;
            }
            if (snapPreference == 1) {
                // With preference 1, the view's end is aligned to the box end.
                return boxEnd - viewEnd;
            }
            // write only ever passes -1, 0 or 1, so it never reaches this throw.
            throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        }
        else {
            return boxStart - viewStart;
        }
    }
}
