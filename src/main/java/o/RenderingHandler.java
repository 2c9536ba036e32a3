/*
 * Renders slices of PDF pages on the handler's looper thread and hands the finished bitmaps to the
 * view's UI thread. requestRender wraps its arguments in a RenderRequest and queues it as a
 * message. handleMessage calls renderPage, which loads the page, allocates a bitmap and draws the
 * slice through Pdfium. It then posts a runnable that puts the part into the thumbnail list or the
 * part cache and invalidates the view. The matrix and rectangle fields are scratch space reused on
 * every render, which works because renderPage runs only from handleMessage on this one looper.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.shockwave.pdfium.PdfiumCore;

final class RenderingHandler extends Handler {
    private static final String TAG = "com.github.barteksc.pdfviewer.RenderingHandler";
    PdfDisplayView pdfView;
    /**
     * While false, finished bitmaps are recycled instead of being posted to the view.
     */
    boolean useHandlerPost = false;
    /**
     * Reused by renderPage for each request; not safe for use from more than one thread at once.
     */
    private Rect pageRect = new Rect();
    private RectF tempRect = new RectF();
    private Matrix matrix = new Matrix();

    RenderingHandler(Looper looper, PdfDisplayView pdfView) {
        super(looper);
        this.pdfView = pdfView;
    }

    /**
     * Carries one render job. bounds gives the slice as fractions of the page, which is how
     * renderPage's matrix treats it; width and height are the bitmap size in pixels.
     */
    final class RenderRequest {
        boolean alphaChannel;
        RectF bounds;
        int pageIndex;
        int pageNumber;
        boolean renderAnnotations;
        boolean showAnnotations;
        float width;
        float height;
        private RenderingHandler renderer = RenderingHandler.this;

        RenderRequest(float width, float height, RectF bounds, int pageIndex, boolean showAnnotations, int pageNumber, boolean alphaChannel, boolean renderAnnotations) {
            this.pageIndex = pageIndex;
            this.width = width;
            this.height = height;
            this.bounds = bounds;
            this.showAnnotations = showAnnotations;
            this.pageNumber = pageNumber;
            this.alphaChannel = alphaChannel;
            this.renderAnnotations = renderAnnotations;
        }
    }

    final void requestRender(int page, float width, float height, RectF bounds, boolean showAnnotations, int pageNumber, boolean alphaChannel, boolean renderAnnotations) {
        // The message is sent with code 1, but handleMessage does not check the code and treats
        // every message's obj as a RenderRequest.
        sendMessage(obtainMessage(1, new RenderRequest(width, height, bounds, page, showAnnotations, pageNumber, alphaChannel, renderAnnotations)));
    }

    @Override
    public final void handleMessage(Message message) {
        RenderRequest task = (RenderRequest) message.obj;
        try {
            final RenderedPart result = renderPage(task);
            if (result != null) {
                if (this.useHandlerPost) {
                    this.pdfView.post(new Runnable() {
                        public final void run() {
                            PdfDisplayView view = RenderingHandler.this.pdfView;
                            // The first part delivered while the view is LOADED moves it to SHOWN.
                            if (view.state == PdfDisplayView.State.LOADED) {
                                view.state = PdfDisplayView.State.SHOWN;
                                ViewCallbacks callbacks = view.callbacks;
                                int pageCount = view.document.pageCount;
                            }
                            PartCache cache = view.cache;
                            // Parts flagged selected go to the thumbnail list; all others go to
                            // the active/passive part cache.
                            if (result.selected) {
                                // Keep at most 8 thumbnails and drop a part that is already cached
                                synchronized (cache.thumbnails) {
                                    while (cache.thumbnails.size() >= 8) {
                                        cache.thumbnails.remove(0).bitmap.recycle();
                                    }
                                    boolean alreadyCached = false;
                                    for (RenderedPart part : cache.thumbnails) {
                                        if (part.equals(result)) {
                                            alreadyCached = true;
                                            break;
                                        }
                                    }
                                    if (alreadyCached) {
                                        // An equal part is already held, so the new copy's bitmap
                                        // is freed right away instead of being stored twice.
                                        result.bitmap.recycle();
                                    } else {
                                        cache.thumbnails.add(result);
                                    }
                                }
                            } else {
                                // Free passive parts first, then active ones, while 120 or more parts are held
                                synchronized (cache.lock) {
                                    // Example: with 100 active and 20 passive parts, one passive
                                    // part is polled and recycled, leaving 119, and the offer
                                    // below brings the total back to 120.
                                    while (cache.activeParts.size() + cache.passiveParts.size() >= 120 && !cache.passiveParts.isEmpty()) {
                                        cache.passiveParts.poll().bitmap.recycle();
                                    }
                                    while (cache.activeParts.size() + cache.passiveParts.size() >= 120 && !cache.activeParts.isEmpty()) {
                                        cache.activeParts.poll().bitmap.recycle();
                                    }
                                    cache.activeParts.offer(result);
                                }
                            }
                            // Triggers a redraw so the newly cached part is drawn.
                            view.invalidate();
                        }
                    });
                } else {
                    // Nobody will receive this part, so its bitmap memory is released here.
                    result.bitmap.recycle();
                }
            }
        } catch (final PageRenderException fileOpenLoadError) {
            // Error reporting is posted so that it runs on the view's thread, not the render
            // thread.
            this.pdfView.post(new Runnable() {
                public final void run() {
                    ViewCallbacks callbacks = RenderingHandler.this.pdfView.callbacks;
                    int page = fileOpenLoadError.page;
                    fileOpenLoadError.getCause();
                    // The error is only logged when no page error listener is set.
                    if (callbacks.pageErrorListener == null) {
                        Log.e(PdfDisplayView.TAG, "Cannot open page " + fileOpenLoadError.page, fileOpenLoadError.getCause());
                    }
                }
            });
        }
    }

    private RenderedPart renderPage(RenderRequest task) throws PageRenderException {
        PageLayout documentLoader = this.pdfView.document;
        // A PageRenderException thrown here or later propagates out of renderPage and is reported
        // from handleMessage.
        documentLoader.loadPage(task.pageIndex);
        int w = Math.round(task.width);
        int h = Math.round(task.height);
        // Rounded sizes below 0.5 px become 0; Bitmap.createBitmap would reject that, so no part
        // is produced.
        if (w == 0 || h == 0) {
            return null;
        }
        int pageIndex = documentLoader.toDocumentPage(task.pageIndex);
        // Only pages marked as loaded in loadedPages are rendered; for any other page the method
        // returns null and nothing is delivered.
        if (documentLoader.loadedPages.get(pageIndex, false)) {
            Bitmap render;
            try {
                // ARGB_8888 uses 4 bytes per pixel and keeps transparency; RGB_565 uses 2 and
                // drops it.
                render = Bitmap.createBitmap(w, h, task.alphaChannel ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Cannot create bitmap", e);
                return null;
            }
            RectF pageSliceBounds = task.bounds;
            this.matrix.reset();
            // Maps the bitmap rectangle onto the whole page. Example: w=200, h=300 and bounds
            // (0.5, 0, 1, 0.5) translate (0,0,200,300) to (-100,0,100,300), then scale it by 2 to
            // (-200,0,200,600). The page is drawn at 400x600, offset so that only its top-right
            // quarter lands in the bitmap.
            this.matrix.postTranslate(-pageSliceBounds.left * ((float) w), (-pageSliceBounds.top) * ((float) h));
            this.matrix.postScale(1.0f / pageSliceBounds.width(), 1.0f / pageSliceBounds.height());
            this.tempRect.set(0.0f, 0.0f, (float) w, (float) h);
            this.matrix.mapRect(this.tempRect);
            this.tempRect.round(this.pageRect);
            int page = task.pageIndex;
            Rect rect = this.pageRect;
            boolean renderAnnotations = task.renderAnnotations;
            int docPage = documentLoader.toDocumentPage(page);
            PdfiumCore pdfiumCore = documentLoader.pdfCore;
            com.shockwave.pdfium.PdfDocument nativeDocument = documentLoader.document;
            int left = rect.left;
            int top = rect.top;
            int width = rect.width();
            int height = rect.height();
            // The native render is serialised against any other code that locks the same
            // PdfiumCore object.
            synchronized (PdfiumCore.IconCompatParcelizer) {
                try {
                    // When the native call fails, the error is logged and the bitmap is still
                    // returned, possibly blank.
                    pdfiumCore.nativeRenderPageBitmap(nativeDocument.pagePointers.get(docPage).longValue(), render, pdfiumCore.read, left, top, width, height, renderAnnotations);
                } catch (NullPointerException e) {
                    Log.e(PdfiumCore.RemoteActionCompatParcelizer, "mContext may be null");
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.e(PdfiumCore.RemoteActionCompatParcelizer, "Exception throw from native");
                    e.printStackTrace();
                }
            }
            // The part keeps the request's layout index, not the document page index computed
            // above.
            return new RenderedPart(task.pageIndex, render, task.bounds, task.showAnnotations, task.pageNumber);
        }
        return null;
    }
}
