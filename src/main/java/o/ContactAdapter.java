/*
 * Hosts one page fragment per item inside a FrameLayout container held by each view holder. The
 * static reparentView moves a fragment's view into its container. attachObserver waits until a
 * fragment's view is created and then performs that move. Both rely on the shared registry field,
 * which must be set before attachObserver is called.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ContactAdapter extends RecyclerView.Adapter<ContactHolder> implements HasContacts {

    public final class PagerHolder {
        public ContactAdapter adapter;
        public ViewPager2 pager;

    }

    public LongKeyedArray<PageFragment> fragments;
    public LifecycleRegistry registry;
    public Lifecycle lifecycle;
    public PagerHolder pagerHolder;

    /**
     * Each container must hold at most one child, the page's view; callers pass the fragment's
     * root view and the holder's container.
     */
    public static void reparentView(View view, FrameLayout container) {

        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        // If the view is already in this container, nothing changes, which keeps repeated calls
        // cheap and avoids detaching a view that is already in place.
        if (view.getParent() == container) {
            return;
        }
        // The container is cleared before the add, and the view is removed from any old parent.
        // This is needed because a view with a parent cannot be added to a second ViewGroup.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) view.getParent();
            viewParent.removeView(view);
        }
        container.addView(view);
    }

    public final void attachObserver(final PageFragment fragment, final FrameLayout container) {
        LifecycleRegistry activityRegistry = registry;
        // The callback fires for every fragment view the registry reports but acts only for the
        // fragment passed in. It then deregisters itself, so it runs once at most.
        LifecycleRegistry.ViewCallback callback = new LifecycleRegistry.ViewCallback() {
            @Override
            public void onFragmentView(LifecycleRegistry fragmentManager, PageFragment f, View v) {
                if (f == fragment) {
                    // One-shot callback: unregister itself once the fragment's view exists.
                    ViewCallbackDispatcher dispatcher = fragmentManager.callbackDispatcher;
                    // The scan is done while holding the callback list's lock and compares by
                    // identity, so only this callback's own registration is removed, and only its
                    // first match.
                    synchronized (dispatcher.callbacks) {
                        int count = dispatcher.callbacks.size();
                        for (int i = 0; i < count; i++) {
                            if (dispatcher.callbacks.get(i).callback == this) {
                                dispatcher.callbacks.remove(i);
                                break;
                            }
                        }
                    }
                    reparentView(v, container);
                }
            }
        };
        // The registration is added without reaching the fragment's view; the move happens later,
        // when the registry reports that the view exists.
        activityRegistry.callbackDispatcher.callbacks.add(new ViewCallbackDispatcher.Registration(callback, false));
    }

}
