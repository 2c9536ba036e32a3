/*
 * Contract for a toolbar-style bar wrapper. It exposes the bar's context, view group, menu and
 * display options. Callers can set its title, icon, logo, background, visibility and
 * collapsibility, drive the overflow menu and the expanded action view, wire in menu callbacks and
 * presenters, and get a view animator.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public interface ToolbarController {
    ViewPropertyAnimatorCompat animate(int i, long j);

    boolean canShowOverflowMenu();

    void collapseActionView();

    void dismissPopupMenus();

    int getDisplayOptions();

    Context getContext();

    Menu getMenu();

    int getVisibility();

    ViewGroup getViewGroup();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasOverflowMenu();

    void hideOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean isTitleTruncated();

    void preparePanel(Menu menu, MenuPresenter.Callback presenterCallback);

    void reset();

    void setBackgroundDrawable(Drawable drawable);

    void setCollapsible(boolean z);

    void setIcon(int i);

    void setLogo(int i);

    /**
     * Unlike preparePanel, this takes both a presenter callback and a menu-builder callback.
     */
    void setMenu(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback);

    void setMenuPresenter(ScrollingTabContainerView presenter);

    void setTitle(int i);

    /**
     * Overloads the resource-id setTitle to take a literal title.
     */
    void setTitle(CharSequence charSequence);

    void setVisibility(int i);

    void setWindowCallback(Window.Callback callback);

    void showOverflowMenu();
}
