package o;

import android.app.Dialog;
import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * A tap on the popup's mainContainer dismisses the popup; a tap on any other view shows it.
 */
final class RegisterActivity$67 implements View.OnClickListener {
    private RegisterActivity registerActivity;
    private Dialog val$dialog;

    RegisterActivity$67(RegisterActivity registerActivity, Dialog dialog) {
        this.registerActivity = registerActivity;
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
