package o;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a RecyclerView child as onItemClick with that child's position.
 */
public final class RecyclerTouchListener implements androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
    final OnItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public final void onTouchEvent(androidx.recyclerview.widget.RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public RecyclerTouchListener(Context context, final androidx.recyclerview.widget.RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
        final RecyclerTouchListener self = this;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true makes onTouchEvent report a tap, which onInterceptTouchEvent uses as the click
                // signal.
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && self.clickListener != null) {
                    OnItemClickListener listener = self.clickListener;
                    recyclerView.getChildAdapterPosition(child);
                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(androidx.recyclerview.widget.RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Returns false unless the touch is over a child, a listener is set and the detector sees
        // a tap.
        if (child == null || this.clickListener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        // The position comes from the child found under this event's coordinates.
        this.clickListener.onItemClick(recyclerView.getChildAdapterPosition(child));
        return true;
    }
}
