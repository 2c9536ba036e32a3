/*
 * A pinch scales the matrix about its focus within 1x to 3x; drags and flings translate it, and a
 * touch down stops a fling.
 */
package o;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the zoomable image view library (not served): an image view that pinches to zoom
 * (1x to 3x), drags and flings the zoomed image; the fling runs on the tree's {@link ConfigDevice}.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final DeviceBase scroller;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;
    private int lastX, lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scroller = new ConfigDevice(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Drags and flings are not kept within the image bounds, and double taps do nothing,
            // unlike the library's PhotoView.
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastX = 0;
                lastY = 0;
                scroller.fling(0, 0, (int) vx, (int) vy, -getWidth(), getWidth(), -getHeight(), getHeight());
                postOnAnimation(PhotoView.this::flingStep);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    private void flingStep() {
        if (scroller.computeScrollOffset()) {
            matrix.postTranslate(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
            lastX = scroller.getCurrX();
            lastY = scroller.getCurrY();
            setImageMatrix(matrix);
            postOnAnimation(this::flingStep);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.abortAnimation();
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
