/*
 * Each start method first cancels the running ValueAnimator and force-finishes the OverScroller.
 * It then builds a 400 ms decelerating animator whose listener pushes every frame into the host
 * through translateTo or zoomTo. A fling only configures the OverScroller and sets flinging, and
 * nothing in this class reads the scroller's positions. Listeners report completion back through
 * onAnimationStopped, and a zoom also through onZoomFinished.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

/**
 * Drives one animation at a time for PdfDisplayView: an X pan, a Y pan, a pivot zoom or an
 * OverScroller fling. Starting any of them cancels the one in progress.
 */
final class ScrollAnimationHelper { OverScroller scroller;
    /**
     * Holds the one running pan or zoom animator, or null; every start method and stop cancel it
     * before replacing it.
     */
    private ValueAnimator animator;
    PdfDisplayView host;
    /**
     * flinging stays true from fling until the next start method or stop; animating is cleared by
     * the pan listeners when their animation ends or is cancelled.
     */
    boolean flinging = false, animating = false;

    /**
     * Serves as both update and lifecycle listener, so the host's X offset moves every frame and
     * is released once at the end.
     */
    final class XListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        private ScrollAnimationHelper outer;

        XListener() {
            super();
            outer = ScrollAnimationHelper.this;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float val = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // Y is read from the host's current offsetY, so only X changes during this pan.
            outer.host.translateTo(val, outer.host.offsetY, true);
            outer.host.refresh();
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            outer.host.onAnimationStopped();
            outer.animating = false;
            if(outer.host.scrollCallback!=null) {
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            outer.host.onAnimationStopped();
            outer.animating = false;
            if(outer.host.scrollCallback!=null) {
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }
    }

    final class YListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener{
        private ScrollAnimationHelper outer;

        YListener(){
            super();
            outer = ScrollAnimationHelper.this;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float val = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // X is held at the host's current offsetX while Y follows the animated value.
            outer.host.translateTo(outer.host.offsetX, val, true);
            outer.host.refresh();
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            outer.host.onAnimationStopped();
            outer.animating = false;
            if(outer.host.scrollCallback!=null) {
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            outer.host.onAnimationStopped();
            outer.animating = false;
            if(outer.host.scrollCallback!=null) {
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }
    }

    // Animates the zoom level around a fixed pivot point
    final class PointListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        private final float x;
        private final float y;
        private ScrollAnimationHelper outer = ScrollAnimationHelper.this;

        public PointListener(float x, float y) {
            this.x = x;
            this.y = y;
        }
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // Each frame passes the animated value as the zoom level together with the same fixed
            // pivot.
            outer.host.zoomTo(f,new PointF(x,y));
        }

        @Override
        public final void onAnimationStart(Animator animator) {

        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            outer.host.onAnimationStopped();
            if(outer.host.scrollCallback!=null){
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            outer.host.onAnimationStopped();
            outer.host.onZoomFinished();
            if(outer.host.scrollCallback!=null){
                ScrollCallback scrollCallback = outer.host.scrollCallback;
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {

        }
    }

    public ScrollAnimationHelper(PdfDisplayView host) {
        this.host = host;
        // The OverScroller is built from the host view's context and is shared by fling and every
        // start method.
        scroller = new OverScroller(host.getContext());
    }

    public final void animateX(float xStart, float xEnd) {
        if (animator != null) {
            // Cancelling first fires the old listener's cancel and end callbacks before the new
            // animator replaces it.
            animator.cancel();
            animator = null;
        }
        flinging = false;
        // forceFinished halts any fling in progress so it cannot compete with the new animation.
        scroller.forceFinished(true);
        animator = ValueAnimator.ofFloat(xStart, xEnd);
        XListener listener = new XListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400L);
        animator.start();
    }

    public final void animateY(float yStart, float yEnd) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        flinging = false;
        scroller.forceFinished(true);
        animator = ValueAnimator.ofFloat(yStart, yEnd);
        YListener listener = new YListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Zooms about the pivot (currentX, currentY), with the animated value running from destX to
     * destY and applied as the zoom level. For example, animatePoint(100, 200, 1, 2) moves the
     * zoom level from 1 to 2 about point (100, 200).
     */
    public final void animatePoint(float currentX, float currentY, float destX, float destY) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        flinging = false;
        scroller.forceFinished(true);
        animator = ValueAnimator.ofFloat(destX, destY);
        animator.setInterpolator(new DecelerateInterpolator());
        PointListener def = new PointListener(currentX, currentY);
        animator.addUpdateListener(def);
        animator.addListener(def);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * Starts a fling from (startX, startY) with velocity (vX, vY); the OverScroller clamps it to
     * the given bounds on each axis, and no animator runs.
     */
    public final void fling(int startX, int startY, int vX, int vY,
                      int minX, int maxX, int minY, int maxY) {
        if(animator!=null){
            animator.cancel();
            animator=null;
        }
        flinging = false;
        scroller.forceFinished(true);
        flinging = true;
        scroller.fling(startX, startY, vX, vY, minX, maxX, minY, maxY);
    }

    /**
     * Leaves both the animator and the scroller idle, and is harmless when nothing is running.
     */
    public final void stop() {
        if(animator!=null){
            animator.cancel();
            animator=null;
        }
        flinging = false;
        scroller.forceFinished(true);
    }
}
