/*
 * Abstract contract that returns a child view by index and reports writability.
 */
package o;

import android.view.View;

public abstract class ViewProvider {
    public abstract View getChildView(int i);

    public abstract boolean isWritable();
}
