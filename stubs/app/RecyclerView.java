package app;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * Stand-in for RecyclerView's smooth-scroll parts under the names the tree's scroller calls: the
 * smooth scroller with its action, the layout manager and the item layout params. The served
 * RecyclerView has them under other names.
 */
public final class RecyclerView {
    private RecyclerView() {
    }

    /** Smooth scroller: its layout manager and target position. */
    public static class ParcelableVolumeInfo {
        public AudioAttributesImplApi26Parcelizer read;
        public int MediaBrowserCompatCustomActionResultReceiver = -1;

        /** The target view is laid out: fill the action that scrolls to it. */
        public void write(View targetView, AudioAttributesCompatParcelizer action) {
        }

        /** A scroll step went by while the target is not laid out yet. */
        public void read(int dx, int dy, AudioAttributesCompatParcelizer action) {
        }

        /** Called when scrolling stops. */
        public void RemoteActionCompatParcelizer() {
        }

        /** Stops scrolling. */
        public final void write() {
            RemoteActionCompatParcelizer();
            MediaBrowserCompatCustomActionResultReceiver = -1;
        }

        /** Direction towards the target; this layout manager gives none. */
        public PointF xj_(int targetPosition) {
            return null;
        }

        /** Scroll action: distances, duration, interpolator, whether it changed, and a position to jump to. */
        public static class AudioAttributesCompatParcelizer {
            public int AudioAttributesCompatParcelizer;
            public int IconCompatParcelizer;
            public int write;
            public Interpolator read;
            public boolean RemoteActionCompatParcelizer;
            public int AudioAttributesImplApi26Parcelizer = -1;
        }
    }

    /** Layout manager: the list view it lays out and its size. */
    public static class AudioAttributesImplApi26Parcelizer {
        public ViewGroup PlaybackStateCompatCustomAction;
        public int PlaybackStateCompat;
        public int MediaDescriptionCompat;

        /** Whether it scrolls horizontally. */
        public boolean IconCompatParcelizer() {
            return false;
        }

        /** Whether it scrolls vertically. */
        public boolean read() {
            return false;
        }

        /** Number of children laid out. */
        public int MediaMetadataCompat() {
            return PlaybackStateCompatCustomAction == null ? 0 : PlaybackStateCompatCustomAction.getChildCount();
        }

        /** Left, right, top and bottom item decoration sizes of a child. */
        public static int AudioAttributesImplApi26Parcelizer(View child) {
            return ((MediaBrowserCompatItemReceiver) child.getLayoutParams()).decorInsets.left;
        }

        public static int AudioAttributesImplApi21Parcelizer(View child) {
            return ((MediaBrowserCompatItemReceiver) child.getLayoutParams()).decorInsets.right;
        }

        public static int MediaBrowserCompatItemReceiver(View child) {
            return ((MediaBrowserCompatItemReceiver) child.getLayoutParams()).decorInsets.top;
        }

        public static int IconCompatParcelizer(View child) {
            return ((MediaBrowserCompatItemReceiver) child.getLayoutParams()).decorInsets.bottom;
        }
    }

    /** Item layout params with the item's decoration insets. */
    public static class MediaBrowserCompatItemReceiver extends ViewGroup.MarginLayoutParams {
        public final Rect decorInsets = new Rect();

        public MediaBrowserCompatItemReceiver(int width, int height) {
            super(width, height);
        }
    }
}
