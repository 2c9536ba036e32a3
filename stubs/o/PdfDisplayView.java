// Stand-in for the PDF viewer library's view and its small types (AndroidPdfViewer, not served):
// it lays the document out with the tree's PageLayout and PageFitCalculator (pages fitted to the
// view's width, one below the other), renders each page on a RenderingHandler thread over the
// pdfium stand-in, and draws the rendered pages; a drag scrolls, a fling and a double tap (zoom
// 1x/2x) run on the tree's ScrollAnimationHelper.
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Opens the document on the calling thread, queues one whole-page render per page at once, and a
 * double tap toggles between 1x and 2x; the library's PDFView instead decodes in a background
 * task, renders visible tiles and cycles through three zoom levels.
 */
public class PdfDisplayView extends View {
    static final String TAG = "PdfDisplayView";

    enum State { DEFAULT, LOADED, SHOWN, ERROR }

    State state = State.DEFAULT;
    final ViewCallbacks callbacks = new ViewCallbacks();
    final PartCache cache = new PartCache();
    ScrollCallback scrollCallback;
    PageLayout document;
    float offsetX, offsetY, zoom = 1f;
    private final ScrollAnimationHelper animation = new ScrollAnimationHelper(this);
    private final GestureDetector gestures;
    private HandlerThread renderThread;

    public PdfDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                animation.stop();
                return true;
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                translateTo(offsetX - dx, offsetY - dy, true);
                return true;
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                animation.fling((int) offsetX, (int) offsetY, (int) vx, (int) vy, (int) minX(), 0, (int) minY(), 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                animation.animatePoint(e.getX(), e.getY(), zoom, zoom < 2f ? 2f : 1f);
                return true;
            }
        });
    }

    /** The number of pages of the loaded document (0 before loading). */
    public int getPageCount() {
        return document == null ? 0 : document.pageCount;
    }

    /** Opens the document of a source and renders its pages. */
    public final class Loader {
        private final PdfDataSource source;

        /**
         * The flags byte is ignored.
         */
        public Loader(PdfDataSource source, byte flags) {
            this.source = source;
        }

        public void load() {
            PdfiumCore core = new PdfiumCore(getContext());
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            try {
                document = new PageLayout(core, source.openDocument(core, null), FitMode.WIDTH, new Size(width, height), null, true, 0, false, false);
            } catch (RuntimeException e) {
                state = State.ERROR;
                Log.e(TAG, "Cannot open the document", e);
                return;
            }
            state = State.LOADED;
            renderThread = new HandlerThread("PDF renderer");
            renderThread.start();
            RenderingHandler renderer = new RenderingHandler(renderThread.getLooper(), PdfDisplayView.this);
            renderer.useHandlerPost = true;
            for (int page = 0; page < document.pageCount; page++) {
                FloatSize size = document.pageRects.get(page);
                // Each page is requested once, at its fitted size, so zooming only stretches that
                // bitmap.
                renderer.requestRender(page, size.width, size.height, new RectF(0, 0, 1, 1), false, page, false, false);
            }
        }
    }

    private float minX() {
        return Math.min(0, getWidth() - getWidth() * zoom);
    }

    private float minY() {
        return document == null ? 0 : Math.min(0, getHeight() - document.totalLength * zoom);
    }

    /**
     * moveHandle is ignored here; the library uses it to move its scroll handle along with the
     * page.
     */
    void translateTo(float x, float y, boolean moveHandle) {
        offsetX = Math.max(minX(), Math.min(0, x));
        offsetY = Math.max(minY(), Math.min(0, y));
        invalidate();
    }

    void zoomTo(float zoom, PointF pivot) {
        float factor = zoom / this.zoom;
        this.zoom = zoom;
        translateTo(pivot.x - (pivot.x - offsetX) * factor, pivot.y - (pivot.y - offsetY) * factor, true);
    }

    void refresh() {
        invalidate();
    }

    void onAnimationStopped() {
        invalidate();
    }

    void onZoomFinished() {
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (animation.flinging && animation.scroller.computeScrollOffset()) {
            translateTo(animation.scroller.getCurrX(), animation.scroller.getCurrY(), true);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document == null) {
            return;
        }
        synchronized (cache.lock) {
            for (RenderedPart part : cache.activeParts) {
                float left = offsetX + document.scaledCenterOffset(part.index, zoom);
                float top = offsetY + document.pageStarts.get(part.index) * zoom;
                FloatSize size = document.pageRects.get(part.index);
                canvas.drawBitmap(part.bitmap, null, new RectF(left, top, left + size.width * zoom, top + size.height * zoom), null);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animation.stop();
        if (renderThread != null) {
            renderThread.quitSafely();
        }
        if (document != null) {
            document.close();
        }
        super.onDetachedFromWindow();
    }
}

/** The viewer's listeners; the rendering handler looks for a page error listener. */
final class ViewCallbacks {
    Object pageErrorListener;
}

/** Listener of the viewer's scroll animations. */
interface ScrollCallback {
}

/** The rendered page parts and thumbnails. */
final class PartCache {
    final Object lock = new Object();
    final Queue<RenderedPart> activeParts = new ArrayDeque<>();
    final Queue<RenderedPart> passiveParts = new ArrayDeque<>();
    final List<RenderedPart> thumbnails = new ArrayList<>();
}

/** How pages are fitted to the view. */
enum FitMode { WIDTH, HEIGHT, BOTH }

/** A page size in pixels after fitting. */
final class FloatSize {
    final float width;
    final float height;

    FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

/** A page that could not be opened. */
final class PageRenderException extends Exception {
    private static final long serialVersionUID = 1L;
    final int page;

    PageRenderException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}

/** A PDF held in memory. */
final class PdfDataSource implements DocumentOpener {
    private final byte[] data;

    PdfDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public PdfDocument openDocument(PdfiumCore core, String password) {
        try {
            return core.newDocument(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
