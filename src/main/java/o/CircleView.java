/*
 * Draws a circular badge behind the view's own text. The badge is sized to the larger of the
 * view's width and height, and it has an outer ring and an inner fill. The ring colour, fill
 * colour and ring thickness come from the three setters, which must be called before drawing for
 * the badge to be visible.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CircleView extends androidx.appcompat.widget.AppCompatTextView {


    /**
     * Colour fields hold packed ARGB ints and stay 0, which is fully transparent, until the
     * matching setter runs.
     */
    private int solidColor;
    private int strokeColor;
    private float strokeWidth;
    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void draw(Canvas canvas) {

        Paint solid = new Paint();
        solid.setColor(solidColor);
        solid.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint stroke = new Paint();
        stroke.setColor(strokeColor);
        stroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = this.getHeight();
        int width = this.getWidth();

        // A square side is taken from the larger dimension, for example width 40 and height 60
        // give diameter 60 and radius 30, so both circles are centred at (30, 30).
        int diameter = height > width ? height : width;
        int radius = diameter / 2;

        // The view is resized only when either minimum differs from the diameter, so a view
        // already square at that size is not resized again on every draw.
        if (getMinHeight() != diameter || getMinWidth() != diameter) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }

        // The ring circle is drawn first at full radius and the fill is drawn over it, shrunk by
        // strokeWidth, so only a band strokeWidth pixels wide of the ring colour stays visible;
        // super.draw then paints the text on top.
        canvas.drawCircle(radius, radius, radius, stroke);
        canvas.drawCircle(radius, radius, radius - strokeWidth, solid);

        super.draw(canvas);
    }

    public void setStrokeWidth(int strokeWidth) {
        // Takes a size in dp and stores pixels, for example 2 at a display density of 3.0 becomes
        // 6.0.
        this.strokeWidth = getContext().getResources().getDisplayMetrics().density * strokeWidth;
    }


    public void setStrokeColor(String strokeColor) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse.
        this.strokeColor = Color.parseColor(strokeColor);
    }

    public void setSolidColor(String solidColor) {
        this.solidColor = Color.parseColor(solidColor);
    }



}
