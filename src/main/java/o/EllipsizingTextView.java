/*
 * A text view that measures normally and then checks whether its last laid-out line was
 * ellipsized. If it was, the view switches to at most two lines, takes the text size from the
 * platform medium text appearance, and measures again so the reported size matches the new layout.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizingTextView extends AppCompatTextView {

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EllipsizingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // The layout can be null before the text has been laid out; in that case the first measure
        // stands.
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // When the last line is ellipsized, allow a second line and use the medium text size.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                setSingleLine(false);
                setMaxLines(2);
                // Reads textSize from the medium text appearance style, with that style as the
                // fallback default.
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, R.styleable.TextAppearance, android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
                // The default of 0 means that when the attribute is absent, the current text size
                // is kept.
                int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
                if (dimensionPixelSize != 0) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size read
                    // above.
                    setTextSize(0, dimensionPixelSize);
                }
                obtainStyledAttributes.recycle();
                // Without this second measure, the view would keep the dimensions computed for the
                // single-line, ellipsized layout.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
