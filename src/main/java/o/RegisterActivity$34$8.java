/*
 * Closes the captured dialog on any click, without reading or saving any of its inputs.
 */
package o;

import android.app.Dialog;
import android.view.View;

final  class RegisterActivity$34$8 implements View.OnClickListener {
    private RegisterActivity$34 outer;
    private Dialog val$dialog;

    RegisterActivity$34$8(RegisterActivity$34 outer, Dialog dialog) {
        this.outer = outer;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.val$dialog.dismiss();
    }
}
