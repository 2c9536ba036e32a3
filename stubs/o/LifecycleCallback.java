package o;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/** Stand-in for Play services' lifecycle callback that resolves connection failures; the served LifecycleCallback does the lifecycle work. */
public abstract class LifecycleCallback extends com.google.android.gms.common.api.internal.LifecycleCallback {
    protected final LifecycleFragment lifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment, internal.ApiAvailability availability) {
        super(fragment);
        this.lifecycleFragment = fragment;
    }

    protected abstract void onCleanup();

    protected abstract void onFailure(ConnectionResult result, int code);
}
