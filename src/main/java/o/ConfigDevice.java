/*
 * A BaseView built from a Context whose computeScrollOffset just forwards to the inherited
 * scroller and returns its result.
 */
package o;

import android.content.Context;

public final class ConfigDevice extends BaseView {
    public ConfigDevice(Context context) {
        super(context);
    }

    @Override
    public final boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }
}
