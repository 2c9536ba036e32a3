/*
 * Closes the dialog it was given at construction on each click, whichever view the listener is
 * attached to.
 */
package o;

import android.app.Dialog;
import android.view.View;

final class PreferenceCloseListener implements View.OnClickListener {

    private Dialog dialog;
    private RegisterDialog owner;

    PreferenceCloseListener(RegisterDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
