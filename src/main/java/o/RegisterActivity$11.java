/*
 * An action-mode callback that turns down text selection on the field it is set on, so no cut,
 * copy or paste menu appears.
 */
package o;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the copy/paste menu on the confirm e-mail field, so the address is typed twice.
 */
final class RegisterActivity$11 implements ActionMode.Callback {
    private RegisterActivity registerActivity;

    RegisterActivity$11(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false aborts the action mode before its menu is built.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Stays false, since the mode was never created and there is no menu to refresh or item to
        // handle.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }
}
