/*
 * Turns an inflated Android view into an ARGB_8888 bitmap. A subclass fills in the view in
 * setupView, which renderToBitmap calls on every render before it measures the view, lays it out
 * at the origin and draws it onto a canvas. The bitmap produced is kept in the public bitmap
 * field, and the next render either reuses it or recycles it, depending on reuseBitmap.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewRenderer {
    private Object cache;
    public Bitmap bitmap;
    public Context context;
    public boolean reuseBitmap;
    private View view;

    private ViewRenderer(Context context, View view) {
        this.bitmap = null;
        this.reuseBitmap = false;
        this.cache = null;
        this.context = context;
        this.view = view;
    }

    public ViewRenderer(Context context, int viewLayoutResourceId) {
        this(context, LayoutInflater.from(context).inflate(viewLayoutResourceId, null));
    }

    protected abstract void setupView(View view);

    /**
     * Always throws, so subclasses must use the public constructor that takes a context and a
     * layout id.
     */
    protected ViewRenderer() {
        this.view = null;
        this.context = null;
        this.bitmap = null;
        this.reuseBitmap = false;
        this.cache = null;
        throw new UnsupportedOperationException();
    }

    public final Bitmap renderToBitmap(int explicitWidth, int explicitHeight) {
        int width;
        int height;

        if (this.context == null) {
            throw new java.lang.IllegalArgumentException("ViewRenderer:: context was not set!!");
        } else if (this.view == null) {
            throw new java.lang.IllegalArgumentException("ViewRenderer:: view or layout resource was not set!!");
        } else {
            setupView(this.view);
            View view = this.view;
            // A size of 0 means the view is measured without a constraint on that axis.
            if (explicitWidth == 0) {
                width = -2;
            } else {
                width = explicitWidth;
            }
            if (explicitWidth == 0) {
                explicitWidth = 0;
            } else {
                // A nonzero size becomes an EXACTLY spec, and zero keeps mode 0, which is
                // UNSPECIFIED. For renderToBitmap(200, 0), the width is fixed at 200 and the
                // height is whatever the view measures.
                explicitWidth = View.MeasureSpec.EXACTLY;
            }
            if (explicitHeight == 0) {
                height = -2;
            } else {
                height = explicitHeight;
            }
            if (explicitHeight == 0) {
                explicitHeight = 0;
            } else {
                explicitHeight = View.MeasureSpec.EXACTLY;
            }
            java.lang.System.out.println("a");
            try {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, explicitWidth), View.MeasureSpec.makeMeasureSpec(height, explicitHeight));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Laying out at the measured size makes getWidth and getHeight below equal that size;
            // a zero result would make Bitmap.createBitmap throw.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap;
            if (this.reuseBitmap) {
                if (this.bitmap == null || this.bitmap.isRecycled()) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = this.bitmap;
                }
                // Clears a reused bitmap to transparent so content from the last render does not
                // show through.
                bitmap.eraseColor(0);
            } else {
                if (this.bitmap != null) {
                    // Without reuse, the bitmap returned last time is recycled here, so a caller
                    // still holding it must not draw it.
                    this.bitmap.recycle();
                }
                this.bitmap = null;
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // Shifts the canvas by the view's scroll so that scrolled content lands at the
            // bitmap's top-left corner.
            canvas.translate((float) (-view.getScrollX()), (float) (-view.getScrollY()));
            view.draw(canvas);
            this.bitmap = bitmap;
            return bitmap;
        }
    }
}
