/*
 * Paints a bar background by handing each call to drawables held by its BarContainer. In split
 * mode only the split background is drawn; otherwise the main background is drawn, with the
 * stacked background on top when stacking is on. Outline queries follow the same split choice, and
 * alpha and color filter calls are ignored.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

final class DelegatingDrawable extends Drawable {
  final BarContainer owner;

  public DelegatingDrawable(BarContainer owner) {
    this.owner = owner;
  }

  public final void draw(Canvas canvas) {
    if (this.owner.isSplit) {
      if (this.owner.splitBackground != null) {
        this.owner.splitBackground.draw(canvas);
      }
    } else {
      if (this.owner.background != null) {
        this.owner.background.draw(canvas);
      }

      // Drawn after the main background so it appears over it, and only when both a stacked
      // drawable exists and stacking is on.
      if (this.owner.stackedBackground != null && this.owner.isStacked) {
        this.owner.stackedBackground.draw(canvas);
      }
    }

  }

  public final void getOutline(Outline outline) {
    if (this.owner.isSplit) {
      if (this.owner.splitBackground != null) {
        this.owner.splitBackground.getOutline(outline);
      }
    } else if (this.owner.background != null) {
      this.owner.background.getOutline(outline);
    }

  }

  /**
   * Returns 0, which is PixelFormat.UNKNOWN.
   */
  public final int getOpacity() {
    return 0;
  }

  public final void setAlpha(int alpha) {
  }

  public final void setColorFilter(ColorFilter colorFilter) {
  }
}
