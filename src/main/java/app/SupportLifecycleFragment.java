/*
 * Keeps one headless support fragment per FragmentActivity that hosts string-keyed
 * LifecycleCallbacks and forwards its own lifecycle events, activity results and dumps to each of
 * them. forActivity finds or creates the fragment through a weak cache and then the fragment
 * manager. Each callback's saved state lives in a sub-bundle named by its key, written in
 * onSaveInstanceState and handed back in onCreate. A callback added once the fragment is created
 * is caught up by a SupportCallbackReplay posted to the main looper, which reads lifecycleState
 * and savedState through the static accessors.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;
import android.os.Handler;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class SupportLifecycleFragment extends Fragment implements CallbackHost {
    /**
     * Both keys and values are weak, so the cache keeps neither an activity nor its fragment
     * alive; a cleared reference falls through to the fragment manager lookup.
     */
    private static final WeakHashMap<FragmentActivity, WeakReference<SupportLifecycleFragment>> fragmentsByActivity = new WeakHashMap();
    /**
     * Wrapped so that single calls such as containsKey, put and get each lock the map.
     */
    private final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new ArrayMap());
    // 0 before creation, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed
    private int lifecycleState = 0;
    /**
     * Kept from onCreate so a late-added callback can still be given its saved sub-bundle during
     * replay.
     */
    private Bundle savedState;

    public static SupportLifecycleFragment forActivity(FragmentActivity activity) {
        WeakReference reference = (WeakReference)fragmentsByActivity.get(activity);
        if(reference != null) {
            SupportLifecycleFragment cached = (SupportLifecycleFragment)reference.get();
            if(cached != null) {
                return cached;
            }
        }

        SupportLifecycleFragment fragment;
        try {
            // Finds a fragment the manager already holds under the fixed tag, such as one restored
            // with the activity; any other class under that tag is reported as an
            // IllegalStateException.
            fragment = (SupportLifecycleFragment)activity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }

        // A fragment being removed counts as absent and is replaced; commitAllowingStateLoss does
        // not throw when the activity has already saved its state.
        if(fragment == null || fragment.isRemoving()) {
            fragment = new SupportLifecycleFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
        }

        fragmentsByActivity.put(activity, new WeakReference(fragment));
        return fragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void addCallback(String key, LifecycleCallback callback) {
        // Keys must be unique within the fragment because each one also names a saved sub-bundle;
        // a second add under the same key throws.
        if(this.callbacks.containsKey(key)) {
            // 59 is the length of the fixed text around the key (27 plus 32 characters), so the
            // builder needs no growth; String.valueOf turns a null key into "null".
            StringBuilder message = new StringBuilder(String.valueOf(key).length() + 59);
            message.append("LifecycleCallback with tag ");
            message.append(key);
            message.append(" already added to this fragment.");
            throw new IllegalArgumentException(message.toString());
        } else {
            this.callbacks.put(key, callback);
            // In state 0 nothing is needed because onCreate will reach the new callback; otherwise
            // the catch-up is posted, so it runs after addCallback returns.
            if(this.lifecycleState > 0) {
                (new Handler(Looper.getMainLooper())).post(new SupportCallbackReplay(this, callback, key));
            }

        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The state is updated before forwarding, so a replay that runs later sees the stopped
        // state.
        this.lifecycleState = 4;
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onStop();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleState = 1;
        // Stored before the loop so that both existing callbacks here and later replays read the
        // same bundle.
        this.savedState = savedInstanceState;
        Iterator iterator = this.callbacks.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            String key = (String)entry.getKey();
            // Each callback receives only the sub-bundle under its key, which is null on a first
            // creation with no saved state.
            Bundle bundle = savedInstanceState != null ? savedInstanceState.getBundle(key) : null;
            ((LifecycleCallback)entry.getValue()).onCreate(bundle);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every callback writes into a fresh bundle that is stored under its key, the bundle
        // onCreate later hands back.
        if(outState != null) {
            Iterator iterator = this.callbacks.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                Bundle callbackState = new Bundle();
                ((LifecycleCallback)entry.getValue()).onSaveInstanceState(callbackState);
                outState.putBundle((String)entry.getKey(), callbackState);
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleState = 2;
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onStart();
        }

    }

    @Override
    public final Activity getCallbackActivity() {
        return this.getActivity();
    }

    @Override
    public final <T extends LifecycleCallback> T getCallback(String key, Class<T> type) {
        // A missing key yields null; a callback stored under the key with another type makes cast
        // throw ClassCastException.
        return (T)type.cast(this.callbacks.get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.dump(prefix, fd, writer, args);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onDestroy();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleState = 3;
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onResume();
        }

    }

    /**
     * Static accessors let SupportCallbackReplay read the private state it replays against.
     */
    static Bundle getSavedState(SupportLifecycleFragment fragment) {
        return fragment.savedState;
    }

    static int getLifecycleState(SupportLifecycleFragment fragment) {
        return fragment.lifecycleState;
    }
}
