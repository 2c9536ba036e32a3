// Stand-in for Play services' deferred lifecycle helper: a fragment's callbacks go to the delegate
// once setDelegate has made one; until then (and when none can be made) they do nothing, and the
// view is an empty frame.
package o;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class DeferredDelegateHelper<T extends FragmentLifecycleDelegate> {
    private T delegate;

    public abstract void setDelegate(DelegateCreatedListener<T> listener);

    public T getDelegate() {
        return delegate;
    }

    private T made() {
        if (delegate == null) {
            // Callbacks that arrive before a delegate exists are dropped here; Play services'
            // helper queues them and replays them once it has a delegate.
            setDelegate(created -> delegate = created);
        }
        return delegate;
    }

    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        if (made() != null) {
            delegate.onInflate(activity, attrs, savedInstanceState);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (made() != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no delegate this gives a bare frame, without the unavailable prompt that Play
        // services' helper shows.
        return made() != null ? delegate.onCreateView(inflater, container, savedInstanceState) : new FrameLayout(inflater.getContext());
    }

    public void onStart() {
        if (made() != null) {
            delegate.onStart();
        }
    }

    public void onResume() {
        if (made() != null) {
            delegate.onResume();
        }
    }

    public void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
    }

    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        }
    }

    public void onDestroyView() {
        if (delegate != null) {
            delegate.onDestroyView();
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }
}
