/*
 * Lifecycle observer that, on ON_DESTROY only, removes the pending posts of callback from handler
 * and then unregisters itself. The handler and callback fields must be set before the destroy
 * event arrives.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import android.os.Handler;

public class DestroyCallbackObserver implements LifecycleEventObserver {
    Handler handler;
    Runnable callback;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(callback);
            source.getLifecycle().removeObserver(this);
        }
    }
}
