/*
 * Declares the operations of a presenter over an androidx MenuBuilder: attaching to a menu,
 * opening and closing items and submenus, refreshing, and a nested Callback that reports menu
 * closing and submenu opening.
 */
package common;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuController {
    boolean openItem(MenuItemImpl item);

    boolean openSubMenu(SubMenuBuilder subMenu);

    void setCallback(Callback callback);

    void attachMenu(Context context, MenuBuilder menu);

    void closeMenu(MenuBuilder menu, boolean allClosing);

    boolean closeItem(MenuItemImpl item);

    void refresh(boolean cleared);

    boolean prepareItems();

    public interface Callback {
        void onMenuClosed(MenuBuilder menu, boolean allClosing);

        boolean onSubMenuOpened(MenuBuilder menu);
    }
}
