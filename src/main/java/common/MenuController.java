package common;

import android.content.Context;

/**
 * Shows a MenuModel and reports closing and submenu opening through the Callback given to
 * setCallback.
 */
public interface MenuController {
    boolean openItem(MenuEntry item);

    boolean openSubMenu(SubMenuModel subMenu);

    void setCallback(Callback callback);

    void attachMenu(Context context, MenuModel menu);

    void closeMenu(MenuModel menu, boolean allClosing);

    boolean closeItem(MenuEntry item);

    void refresh(boolean cleared);

    boolean prepareItems();

    public interface Callback {
        void onMenuClosed(MenuModel menu, boolean allClosing);

        boolean onSubMenuOpened(MenuModel menu);
    }
}
