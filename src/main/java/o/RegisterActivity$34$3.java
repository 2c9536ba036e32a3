/*
 * Toggles the captured dialog from clicks: a click on the view with id mainContainer dismisses it,
 * and a click on any other view this listener is set on shows it.
 */
package o;

import android.app.Dialog;
import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

final class RegisterActivity$34$3 implements View.OnClickListener {
    private RegisterActivity$34 outer;
    private Dialog val$dialog;

    RegisterActivity$34$3(RegisterActivity$34 outer, Dialog dialog) {
        this.outer = outer;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.mainContainer) {
            this.val$dialog.dismiss();
        } else {
            this.val$dialog.show();
        }
    }
}
