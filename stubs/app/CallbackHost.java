package app;

import android.app.Activity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Stand-in for Play services' lifecycle fragment interface as SupportLifecycleFragment names its members. */
public interface CallbackHost {
    void addCallback(String key, LifecycleCallback callback);

    Activity getCallbackActivity();

    <T extends LifecycleCallback> T getCallback(String key, Class<T> type);
}
