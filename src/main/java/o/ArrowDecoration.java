/*
 * Places a divider band for each RecyclerView item just below the item, or just above it when a
 * LinearLayoutManager lays out in reverse, and reserves matching space in applyItemOffsets.
 * Horizontally the band spans the padded width minus the OffsetProvider's start and end offsets,
 * which the Builder defaults to zero. Its height comes from getArrowSize.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ArrowDecoration extends DividerDecoration {
    private OffsetProvider offsetProvider;

    public interface OffsetProvider {
        int getStartOffset();

        int getEndOffset();
    }

    protected ArrowDecoration(Builder builder) {
        super(builder);
        this.offsetProvider = builder.offsetProvider;
    }

    @Override
    protected final Rect getDividerBounds(int i, androidx.recyclerview.widget.RecyclerView recyclerView, View view) {
        boolean reversed;
        Rect rect = new Rect(0, 0, 0, 0);
        // Adding the view's translation keeps the divider aligned with an item shifted by
        // translation.
        int translationX = (int) view.getTranslationX();
        int translationY = (int) view.getTranslationY();
        // The cast requires RecyclerView.LayoutParams; margins put the divider outside the item's
        // margin box.
        ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        rect.left = recyclerView.getPaddingLeft() + this.offsetProvider.getStartOffset() + translationX;
        rect.right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - this.offsetProvider.getEndOffset() + translationX;
        int arrowSize = getArrowSize();
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            reversed = ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).getReverseLayout();
        } else {
            reversed = false;
        }
        // Drawable dividers get a full band: bottom 100, margin 0, translation 0, size 10 gives
        // top 100 and bottom 110.
        if (this.drawType == DrawType.DRAWABLE) {
            if (reversed) {
                rect.bottom = (view.getTop() - marginLayoutParams.topMargin) + translationY;
                rect.top = rect.bottom - arrowSize;
            } else {
                rect.top = view.getBottom() + marginLayoutParams.bottomMargin + translationY;
                rect.bottom = rect.top + arrowSize;
            }
        } else {
            // Other draw types get a zero-height rect on the band's center line; the same numbers
            // give top and bottom 105.
            int halfSize = arrowSize / 2;
            if (reversed) {
                rect.top = ((view.getTop() - marginLayoutParams.topMargin) - halfSize) + translationY;
            } else {
                rect.top = view.getBottom() + marginLayoutParams.bottomMargin + halfSize + translationY;
            }
            rect.bottom = rect.top;
        }
        // drawAllItems shifts the rect back onto the item by arrowSize (100..110 becomes 90..100),
        // which is why applyItemOffsets then reserves nothing.
        if (this.drawAllItems) {
            if (reversed) {
                rect.top += arrowSize;
                rect.bottom += arrowSize;
            } else {
                rect.top -= arrowSize;
                rect.bottom -= arrowSize;
            }
        }
        return rect;
    }

    @Override
    protected final void applyItemOffsets(Rect rect, int i, androidx.recyclerview.widget.RecyclerView recyclerView) {
        if (this.drawAllItems) {
            rect.set(0, 0, 0, 0);
            return;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Reserved space sits on the side where getDividerBounds draws: top when reversed, bottom
        // otherwise.
        if ((layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) && ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).getReverseLayout()) {
            rect.set(0, getArrowSize(), 0, 0);
        } else {
            rect.set(0, 0, 0, getArrowSize());
        }
    }

    /**
     * Sources are tried in order: paint, stroke width provider, drawable. The paint's float width
     * is truncated, and having none of the three throws.
     */
    private int getArrowSize() {
        if (this.paintProvider != null) {
            return (int) this.paintProvider.getPaint().getStrokeWidth();
        }
        if (this.strokeWidthProvider != null) {
            return this.strokeWidthProvider.getStrokeWidth();
        }
        if (this.drawableProvider == null) {
            throw new RuntimeException("failed to get size");
        }
        return this.drawableProvider.getDrawable().getIntrinsicHeight();
    }

    public static final class Builder extends DividerDecoration.Builder<Builder> {
        OffsetProvider offsetProvider;

        public final ArrowDecoration build() {
            return new ArrowDecoration(this);
        }

        public Builder(Context context) {
            super(context);
            this.offsetProvider = new OffsetProvider() {
                @Override
                public final int getStartOffset() {
                    return 0;
                }

                @Override
                public final int getEndOffset() {
                    return 0;
                }
            };
        }
    }
}
