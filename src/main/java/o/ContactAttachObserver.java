/*
 * A lifecycle observer that binds the fragment for one view holder into that holder's container
 * once the adapter's registry can accept changes. Each call first removes the observer, so it acts
 * once. It then follows one of several cases depending on whether the fragment is added and
 * whether it has a view. Its constructor is private, so new instances are only made inside this
 * class, when it re-registers a fresh copy of itself.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import android.view.View;
import android.widget.FrameLayout;

public class ContactAttachObserver implements LifecycleEventObserver {
    final ContactAdapter adapter;
    final ContactHolder holder;

    private ContactAttachObserver(ContactAdapter adapter, ContactHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

        LifecycleRegistry registry = adapter.registry;
        // While the registry has saved its state or is destroyed, the observer returns early and
        // stays registered, so it runs again on the next lifecycle event.
        if (registry.stateSaved || registry.destroyed) {
            return;
        }
        lifecycleOwner.getLifecycle().removeObserver(this);
        if (ViewUtils.isValidContainer((FrameLayout) holder.container)) {
            ContactAdapter contactAdapter = adapter;
            ContactHolder contactHolder = holder;
            // The fragment is looked up by the holder's id; a missing fragment is treated as a
            // broken invariant and throws.
            PageFragment fragment = contactAdapter.fragments.findFragmentByTag(contactHolder.id, null);
            if (fragment == null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            FrameLayout container = (FrameLayout) contactHolder.container;
            View view = fragment.getView();
            // A fragment that is not added but already has a view is an inconsistent state and
            // throws.
            if (!fragment.isAdded() && view != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            // The fragment is added but has no view yet, so the move is deferred to the one-shot
            // callback from attachObserver.
            if (fragment.isAdded() && view == null) {
                contactAdapter.attachObserver(fragment, container);
                return;
            }
            // At this point a non-null view is guaranteed for added fragments, because the null
            // case returned above; a view already inside this container is left alone.
            if (fragment.isAdded() && view.getParent() != null) {
                if (view.getParent() != container) {
                    ContactAdapter.reparentView(view, container);
                    return;
                }
                return;
            }
            if (fragment.isAdded()) {
                ContactAdapter.reparentView(view, container);
                return;
            }
            // For a fragment that is not added, the callback is registered first so it is in place
            // when the transaction creates the view. The fragment is then added under the tag "f"
            // plus the holder id, for example id 7 gives "f7", with its lifecycle capped at
            // STARTED.
            if (!contactAdapter.registry.stateSaved && !contactAdapter.registry.destroyed) {
                contactAdapter.attachObserver(fragment, container);
                LifecycleRegistry registry1 = contactAdapter.registry;
                FragmentTransaction fragmentTransaction = new FragmentTransactionImpl(registry1);
                StringBuilder sb = new StringBuilder();
                sb.append("f");
                sb.append(contactHolder.id);
                fragmentTransaction.add(0, fragment, sb.toString(), 1);
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED).commit();
                ContactAdapter.PagerHolder pagerHolder = contactAdapter.pagerHolder;
                return;
            } else if (!contactAdapter.registry.resumed) {
                contactAdapter.lifecycle.addObserver(new ContactAttachObserver(contactAdapter, contactHolder));
            }
        }
    }
}
