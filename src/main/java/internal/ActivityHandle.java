package internal;

import android.app.Activity;

public final class ActivityHandle {
    private final Object object;

    public ActivityHandle(Activity activity) {
        if (activity != null) {
            this.object = activity;
            return;
        }
        // Rejecting null here means object is never null, so isActivity always returns true.
        throw new NullPointerException("Activity must not be null");
    }

    public final boolean isActivity() {
        return this.object instanceof Activity;
    }

    public final ExtendedActivity asExtendedActivity() {
        // Throws ClassCastException unless isExtendedActivity returns true.
        return (ExtendedActivity) this.object;
    }

    public final boolean isExtendedActivity() {
        return this.object instanceof ExtendedActivity;
    }

    public final Activity asActivity() {
        return (Activity) this.object;
    }
}
