/*
 * Runs on a posted message to bring a callback added late through every lifecycle step the
 * framework fragment has already passed, in order.
 */
package app;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Brings a callback that was added late up to the fragment's current lifecycle state. */
final class FrameworkCallbackReplay implements Runnable {
    final String key;
    final LifecycleCallback callback;
    final FrameworkLifecycleFragment fragment;

    FrameworkCallbackReplay(FrameworkLifecycleFragment fragment, LifecycleCallback loadingCallback, String callbackKey) {
        this.fragment = fragment;
        this.callback = loadingCallback;
        this.key = callbackKey;
    }

    @Override
    public final void run() {
        // The state is read again before each step, so a change seen between steps decides the
        // later ones.
        int state = FrameworkLifecycleFragment.getLifecycleState(this.fragment);
        if (state > 0) {
            // The callback gets only the sub-bundle stored under its own key, or null when the
            // fragment has no saved state.
            Bundle bundle = FrameworkLifecycleFragment.getSavedState(this.fragment) != null ? FrameworkLifecycleFragment.getSavedState(this.fragment).getBundle(this.key) : null;
            this.callback.onCreate(bundle);
        }
        int state2 = FrameworkLifecycleFragment.getLifecycleState(this.fragment);
        if (state2 >= 2) {
            this.callback.onStart();
        }
        int state3 = FrameworkLifecycleFragment.getLifecycleState(this.fragment);
        if (state3 >= 3) {
            this.callback.onResume();
        }
        int state4 = FrameworkLifecycleFragment.getLifecycleState(this.fragment);
        // A fragment already stopped still delivers onCreate, onStart and onResume first, so the
        // callback sees the full sequence up to onStop.
        if (state4 >= 4) {
            this.callback.onStop();
        }
        int state5 = FrameworkLifecycleFragment.getLifecycleState(this.fragment);
        if (state5 >= 5) {
            this.callback.onDestroy();
        }
    }
}
