/*
 * Contract for applying a tint color, a color state list, or a PorterDuff tint mode.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
  void setTint(int tintColor);

  void setTintList(ColorStateList tint);

  void setTintMode(PorterDuff.Mode tintMode);
}
