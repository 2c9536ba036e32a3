/*
 * Mutable record of a rendered bitmap piece with its page index, rectangle, selection flag and
 * position.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class RenderedPart {
  public int index;

  public Bitmap bitmap;

  public RectF rect;

  public boolean selected;

  public int position;

  public RenderedPart(int index, Bitmap bitmap, RectF rect, boolean selected,
      int position) {
    this.index = index;
    this.bitmap = bitmap;
    this.rect = rect;
    this.selected = selected;
    this.position = position;
  }

  /**
   * Equality uses only index and the four rect edges, so bitmap, selected and position are
   * ignored.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof RenderedPart)) {
      return false;
    }
    RenderedPart other = (RenderedPart)obj;
    // Edges compare as exact floats. Two parts with index 3 and rect (0,0,10,10) are equal even
    // when their bitmaps differ, but a right edge of 10.0001 makes them unequal.
    if (other.index == index && other.rect.left == rect.left && other.rect.right== rect.right && other.rect.top == rect.top && other.rect.bottom == rect.bottom) {
      return true;
    }
    return false;
  }
}
