package internal;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import java.util.ArrayList;

/** Stand-in for AppCompat's toolbar as a menu host: its menu, the items its menu providers added, and those providers. */
public class MenuHostView extends Toolbar {
    public ArrayList<MenuItem> addedItems = new ArrayList<>();
    public final MenuProviderRegistry providerRegistry = new MenuProviderRegistry();
    /** The toolbar holds its menu itself. */
    public final Toolbar menuOwner = this;

    public MenuHostView(Context context) {
        super(context);
    }

    /** Makes sure the menu exists. */
    public void syncState() {
        getMenu();
    }

    public ArrayList<MenuItem> collectMenuItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        return items;
    }
}
