/*
 * Draws dividers between RecyclerView items and reserves space for them, leaving the geometry to
 * subclasses through applyItemOffsets and getDividerBounds. The constructor reads a Builder to
 * pick one drawing mode: a PaintProvider wins, then a ColorProvider, else a Drawable that defaults
 * to the theme's listDivider. getItemOffsets and onDraw share one rule: unless showLastItem is
 * set, items in the final row, as counted by getSpanSize, get neither offsets nor a divider. In a
 * GridLayoutManager, positions become span group indices before reaching the subclass, and only
 * the first column of each row draws.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class DividerDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    /**
     * Read in the constructor only when the builder has no DrawableProvider; index 0 of the
     * resulting TypedArray is the theme's listDivider.
     */
    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    protected boolean drawAllItems;
    protected DrawType drawType;
    protected DrawableProvider drawableProvider;
    private ColorProvider colorProvider;
    /**
     * Created once in the constructor for COLOR mode and recolored for each divider; in PAINT mode
     * it is replaced by the provider's Paint on each draw.
     */
    private Paint paint;
    protected PaintProvider paintProvider;
    private Marker marker;
    protected StrokeWidthProvider strokeWidthProvider;
    /**
     * When false, every item in the last row gets neither offsets nor a divider.
     */
    private boolean showLastItem;

    /**
     * Chosen once in the constructor and switched on in onDraw.
     */
    protected enum DrawType {DRAWABLE, PAINT, COLOR}

    /**
     * Supplies the divider {@link Paint} color.
     */
    public interface ColorProvider {
        /**
         * @return an int that represents color
         */
        public int getColor();
    }

    /**
     * Supplies the divider {@link Paint} stroke width.
     */
    public interface StrokeWidthProvider {
        /**
         * @return an int that represents number of pixels
         */
        public int getStrokeWidth();
    }

    /**
     * Supplies the divider {@link Drawable}.
     */
    public interface DrawableProvider {
        /**
         * @return instance of the {@link Drawable}
         */
        public Drawable getDrawable();
    }

    /**
     * Supplies the divider {@link Paint}.
     */
    public interface PaintProvider {
        /**
         * @return instance of the {@link Paint}
         */
        public Paint getPaint();
    }

    public interface Marker {

    }

    /**
     * Holds the providers and flags that the DividerDecoration constructor copies; a null
     * DrawableProvider is replaced there by the theme divider.
     */
    public static class Builder<T extends Builder> {
        PaintProvider paintProvider;
        public DrawableProvider drawableProvider;
        ColorProvider colorProvider;
        public StrokeWidthProvider strokeWidthProvider;
        Marker marker;
        boolean showLastItem;
        boolean drawAllItems;
        public Context context;
        private Resources resources;

        /**
         * Starts with an empty Marker and both flags false; resources are read from the context at
         * once, so the context must not be null.
         */
        public Builder(Context context) {
            this.marker = new Marker() {
            };
            this.showLastItem = false;
            this.drawAllItems = false;
            this.context = context;
            this.resources = context.getResources();
        }
    }

    /**
     * Draws a divider for each visible child, using the configured {@link DrawType}.
     */
    @Override
    public final void onDraw(Canvas c, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
        // Without an adapter there is no item count, so no dividers are drawn.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalItemCount = adapter.getItemCount();
        // Number of items in the last row; 1 for layouts other than a grid.
        int spanSize = getSpanSize(parent);
        int childCount = parent.getChildCount();
        // Highest adapter position handled so far; starting at -1 lets a first child reporting
        // RecyclerView.NO_POSITION (-1) through.
        int previous = -1;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int originalPosition = parent.getChildAdapterPosition(view);
            // Children whose position is lower than the previous one are skipped, so equal and
            // rising positions draw while out-of-order children do not.
            if (originalPosition >= previous) {
                // Example: 8 items in a 3-column grid gives spanSize 2, so positions 0 to 5
                // qualify unless showLastItem is set; in a grid, only items at span index 0 draw,
                // giving one divider per row.
                if ((this.showLastItem || originalPosition < totalItemCount - spanSize)
                        && (!(parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager)
                        || ((androidx.recyclerview.widget.GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(originalPosition, ((androidx.recyclerview.widget.GridLayoutManager) parent.getLayoutManager()).getSpanCount()) <= 0)) {
                    Rect bounds = getDividerBounds(getAdjustedPosition(originalPosition, parent), parent, view);
                    switch (this.drawType) {
                        case DRAWABLE:
                            // The same Drawable instance is given new bounds for each child before
                            // drawing.
                            Drawable drawable = this.drawableProvider.getDrawable();
                            drawable.setBounds(bounds);
                            drawable.draw(c);
                            break;
                        case PAINT:
                            // The provider's Paint is fetched for each divider and kept in the
                            // paint field.
                            this.paint = this.paintProvider.getPaint();
                            c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, this.paint);
                            break;
                        case COLOR:
                            // Color and stroke width are read again for each divider; this mode
                            // needs the builder to have supplied a StrokeWidthProvider, since it
                            // is called without a null check.
                            this.paint.setColor(this.colorProvider.getColor());
                            this.paint.setStrokeWidth(this.strokeWidthProvider.getStrokeWidth());
                            c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, this.paint);
                            break;
                    }
                }
                // Only updated for children that passed the order check.
                previous = originalPosition;
            }
        }
    }

    /**
     * Applies the divider offsets to an item unless it belongs to the last row and the last item is hidden.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
        // Unlike onDraw, this assumes the adapter is non-null.
        int originalPosition = parent.getChildAdapterPosition(view);
        int totalItemCount = parent.getAdapter().getItemCount();
        int spanSize = getSpanSize(parent);
        // Same last-row rule as onDraw, so hidden last-row items also take no space; outRect is
        // left as passed in.
        if (!this.showLastItem && originalPosition >= totalItemCount - spanSize) {
            return;
        }
        applyItemOffsets(outRect, getAdjustedPosition(originalPosition, parent), parent);
    }

    /**
     * Counts the items in the final grid row by scanning backwards for the last item at span index
     * 0. Example: 8 single-span items in 3 columns: index 6 has span index 0, so it returns 8 - 6
     * = 2. Non-grid layouts and an empty adapter return 1.
     */
    private static int getSpanSize(androidx.recyclerview.widget.RecyclerView parent) {
        if (parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanCount = layoutManager.getSpanCount();
            int itemCount = parent.getAdapter().getItemCount();
            for (int index = itemCount - 1; index >= 0; index--) {
                if (spanSizeLookup.getSpanIndex(index, spanCount) == 0) {
                    return itemCount - index;
                }
            }
        }
        return 1;
    }

    /**
     * Example: with 3 columns of single-span items, position 4 falls in span group 1.
     */
    private static int getAdjustedPosition(int originalPosition, androidx.recyclerview.widget.RecyclerView parent) {
        int position = originalPosition;
        if (parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // In a grid, the adapter position is mapped through the lookup's span group index with the
            // span count. Other layouts keep the position unchanged.
            position = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager.getSpanCount());
        }
        return position;
    }

    /**
     * Subclasses set outRect for one item; adjustedPosition is the row index in a grid and the
     * adapter position otherwise.
     */
    protected abstract void applyItemOffsets(Rect outRect, int adjustedPosition, androidx.recyclerview.widget.RecyclerView parent);

    /**
     * Returns the rectangle onDraw paints into; in PAINT and COLOR modes a line runs from its
     * top-left to its bottom-right corner.
     */
    protected abstract Rect getDividerBounds(int position, androidx.recyclerview.widget.RecyclerView parent, View view);

    protected DividerDecoration(Builder builder) {
        // DRAWABLE is the default; a PaintProvider takes precedence when both it and a
        // ColorProvider are set.
        this.drawType = DrawType.DRAWABLE;
        PaintProvider paintProvider = builder.paintProvider;
        ColorProvider colorProvider = builder.colorProvider;
        if (paintProvider != null) {
            this.drawType = DrawType.PAINT;
            this.paintProvider = paintProvider;
        } else if (colorProvider != null) {
            this.drawType = DrawType.COLOR;
            this.colorProvider = colorProvider;
            this.paint = new Paint();
        }
        if (builder.drawableProvider == null) {
            // The fallback drawable is resolved once from the theme and captured, and the
            // TypedArray is recycled right after reading.
            TypedArray attributes = builder.context.obtainStyledAttributes(DIVIDER_ATTRS);
            final Drawable drawable = attributes.getDrawable(0);
            attributes.recycle();
            this.drawableProvider = new DrawableProvider() {
                @Override
                public final Drawable getDrawable() {
                    return drawable;
                }
            };
        } else {
            this.drawableProvider = builder.drawableProvider;
        }
        // Copied with no default, so it stays null unless the builder set it.
        this.strokeWidthProvider = builder.strokeWidthProvider;
        this.marker = builder.marker;
        this.showLastItem = builder.showLastItem;
        this.drawAllItems = builder.drawAllItems;
    }
}
