/*
 * Wraps a non-null Activity so callers can test whether it is a FragmentActivity and then cast it
 * to that type or to plain Activity.
 */
package internal;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

public final class ActivityHandle {
    private final Object object;

    /**
     * The null check runs before the only assignment to the final field, so a constructed handle
     * never holds null and isActivity is always true.
     */
    public ActivityHandle(Activity activity) {
        if (activity != null) {
            this.object = activity;
            return;
        }
        throw new NullPointerException("Activity must not be null");
    }

    public final boolean isActivity() {
        return this.object instanceof Activity;
    }

    public final FragmentActivity asFragmentActivity() {
        // Throws ClassCastException unless isFragmentActivity returns true.
        return (FragmentActivity) this.object;
    }

    public final boolean isFragmentActivity() {
        return this.object instanceof FragmentActivity;
    }

    public final Activity asActivity() {
        return (Activity) this.object;
    }
}
