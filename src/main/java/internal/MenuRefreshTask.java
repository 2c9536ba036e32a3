/*
 * Refreshes a host view's menu. It removes the items recorded on the previous run, snapshots the
 * items that remain, and after the provider pass stores every item that is not in that snapshot as
 * the new added list.
 */
package internal;

import android.view.MenuItem;

import androidx.appcompat.view.SupportMenuInflater;

import java.util.ArrayList;

public final class MenuRefreshTask implements Runnable {
    public final MenuHostView host;

    public MenuRefreshTask(MenuHostView view) {
        this.host = view;
    }

    @Override
    public final void run() {
        MenuHostView view = this.host;
        // Removal goes by item id, so the previous run's items must still carry the ids they had
        // when they were recorded.
        for (MenuItem item : view.addedItems) {
            view.syncState();
            view.menuOwner.getMenu().removeItem(item.getItemId());
        }
        ArrayList<MenuItem> previousItems = view.collectMenuItems();
        MenuProviderRegistry registry = view.providerRegistry;
        view.syncState();
        view.menuOwner.getMenu();
        new SupportMenuInflater(view.getContext());
        for (MenuProviderEntry entry : registry.providers) {
        }
        // Remember only the items that were not present before the refresh.
        ArrayList<MenuItem> currentItems = view.collectMenuItems();
        currentItems.removeAll(previousItems);
        view.addedItems = currentItems;
    }
}
