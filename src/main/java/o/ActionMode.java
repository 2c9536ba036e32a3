/*
 * Declares an abstract contextual action mode: subclasses supply the title, subtitle, custom view,
 * menu and teardown, and a Callback is handed the mode to create it, prepare it, handle item
 * clicks and destroy it.
 */
package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
    Object mTag;
    boolean mTitleOptionalHint;

    public interface Callback {
        boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ActionMode actionMode, Menu menu);

        void onDestroyActionMode(ActionMode actionMode);

        boolean onPrepareActionMode(ActionMode actionMode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public void setTitleOptionalHint(boolean z) {
        this.mTitleOptionalHint = z;
    }

    /**
     * Returns false in this base class whatever hint was stored, so a subclass must override it
     * for setTitleOptionalHint to have any effect.
     */
    public boolean isTitleOptional() {
        return false;
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);
}
