/*
 * Click listener for the popup's close icon. It dismisses the captured dialog, runs no validation
 * and does not mark the tab done.
 */
package o;

import android.app.Dialog;
import android.view.View;

/**
 * The popup's close icon dismisses it without checking anything.
 */
final class RegisterActivity$70 implements View.OnClickListener {
    private RegisterActivity registerActivity;
    private Dialog val$dialog;

    RegisterActivity$70(RegisterActivity registerActivity, Dialog dialog) {
        this.registerActivity = registerActivity;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.val$dialog.dismiss();
    }
}
