/*
 * Callback contract for receiving an Android Context through attachContext.
 */
package o;

import android.content.Context;

public interface ContextListener {
  void attachContext(Context context);
}
