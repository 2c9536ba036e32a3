/*
 * Ties API keys to an activity's lifecycle through its LifecycleFragment. register finds the one
 * callback stored under the "ConnectionlessLifecycleHelper" tag, or creates it, then adds the key
 * and hands the callback to the LifecycleHelper. Lifecycle events are passed on to the helper:
 * start on onStart, untrack on onStop and onDestroy when keys exist, stopAll on cleanup, and
 * failures to onFailure.
 */
package o;

import android.app.Activity;
import androidx.collection.ArraySet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import internal.ApiAvailability;

public final class ConnectionlessLifecycleCallback extends LifecycleCallback {
    private final ArraySet<ApiKey<?>> apiKeys = new ArraySet<>();
    private final LifecycleHelper helper;

    public static void register(Activity activity, LifecycleHelper helper, ApiKey<?> apiKey) {
        LifecycleFragment fragment = getFragment(activity);
        // An existing callback is reused, so a fragment holds at most one; a new one registers
        // itself with the fragment in its constructor.
        ConnectionlessLifecycleCallback callback = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper",
                ConnectionlessLifecycleCallback.class);
        if (callback == null) {
            callback = new ConnectionlessLifecycleCallback(fragment, helper, ApiAvailability.getInstance());
        }
        // A null key is rejected only after a callback may already have been created and attached.
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        callback.apiKeys.add(apiKey);
        helper.trackCallback(callback);
    }

    ConnectionlessLifecycleCallback(LifecycleFragment fragment, LifecycleHelper helper, ApiAvailability availability) {
        super(fragment, availability);
        this.helper = helper;
        // Uses the same tag that register looks up, so the next register call finds this instance.
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    protected final void onCleanup() {
        this.helper.stopAll();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The helper is started only after the superclass has handled onStart.
        this.helper.start(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.unregisterIfHasKeys();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unregisterIfHasKeys();
    }

    @Override
    protected final void onFailure(ConnectionResult result, int code) {
        this.helper.onFailure(result, code);
    }

    final ArraySet<ApiKey<?>> getApiKeys() {
        return this.apiKeys;
    }

    private final void unregisterIfHasKeys() {
        // Only a callback holding at least one key is removed from the helper.
        if (!this.apiKeys.isEmpty()) {
            this.helper.untrackCallback(this);
        }
    }
}
