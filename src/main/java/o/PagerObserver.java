/*
 * Lifecycle observer bound to a PagerHolder. On every event it reads the adapter's registry
 * through the holder and returns early while that registry has saved its state or is destroyed.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

public class PagerObserver implements LifecycleEventObserver {
    /**
     * Must be set before the first event, since the adapter and pager are reached through it.
     */
    ContactAdapter.PagerHolder holder;
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ContactAdapter.PagerHolder holder1 = holder;
        LifecycleRegistry registry = holder1.adapter.registry;
        if (registry.stateSaved || registry.destroyed) {
            return;
        }

        ViewPager2 pager = holder1.pager;
        throw null;
    }
}
