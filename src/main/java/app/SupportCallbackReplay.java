/*
 * Runs on the main looper to catch up a callback added after the support fragment was created,
 * calling each lifecycle step the fragment has reached in order.
 */
package app;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Brings a callback that was added late up to the fragment's current lifecycle state. */
final class SupportCallbackReplay implements Runnable {
    final LifecycleCallback callback;
    final String key;
    final SupportLifecycleFragment fragment;

    SupportCallbackReplay(SupportLifecycleFragment fragment, LifecycleCallback loadingCallback, String callbackKey) {
        this.fragment = fragment;
        this.callback = loadingCallback;
        this.key = callbackKey;
    }

    @Override
    public final void run() {
        // Each threshold matches the fragment's numbering: above 0 means created, 2 started, 3
        // resumed, 4 stopped, 5 destroyed; the state is read again before each check.
        int state = this.fragment.getLifecycleState(this.fragment);
        if (state > 0) {
            // The saved sub-bundle is looked up under the callback's key, the same key under which
            // onSaveInstanceState stored it.
            Bundle bundle = this.fragment.getSavedState(this.fragment) != null ? this.fragment.getSavedState(this.fragment).getBundle(this.key) : null;
            this.callback.onCreate(bundle);
        }
        if (this.fragment.getLifecycleState(this.fragment) >= 2) {
            this.callback.onStart();
        }
        if (this.fragment.getLifecycleState(this.fragment) >= 3) {
            this.callback.onResume();
        }
        if (this.fragment.getLifecycleState(this.fragment) >= 4) {
            this.callback.onStop();
        }
        if (this.fragment.getLifecycleState(this.fragment) >= 5) {
            this.callback.onDestroy();
        }
    }
}
