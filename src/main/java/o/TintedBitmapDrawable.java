/*
 * Draws a bitmap through a LightingColorFilter multiplying its colors by the tint, with the tint's
 * alpha on the paint; setTint clears the filter so draw rebuilds it from the new tint.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that is tinted through a lighting color filter.
 */
public final class TintedBitmapDrawable extends BitmapDrawable {
    private int tint;
    private int alpha;

    public TintedBitmapDrawable(Resources res, Bitmap bitmap, int tint) {
        super(res, bitmap);
        this.tint = tint;
        this.alpha = Color.alpha(tint);
    }

    @Override
    public final void setTint(int tint) {
        this.tint = tint;
        this.alpha = Color.alpha(tint);
        getPaint().setColorFilter(null);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = getPaint();
        if (paint.getColorFilter() == null) {
            // An add value of 0 means each channel is only scaled by the tint's channel, so a tint
            // red of 0x80 roughly halves the bitmap's red.
            paint.setColorFilter(new LightingColorFilter(tint, 0));
            paint.setAlpha(alpha);
        }

        super.draw(canvas);
    }
}
