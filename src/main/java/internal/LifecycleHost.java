/*
 * Host that exposes an Activity, stores LifecycleCallback objects by string key, finds them again
 * by key and class, and starts activities for a result.
 */
package internal;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {
    void addCallback(String str, LifecycleCallback callback);

    Activity getActivity();

    <T extends LifecycleCallback> T findCallback(String str, Class<T> cls);

    void startActivityForResult(Intent intent, int i);
}
