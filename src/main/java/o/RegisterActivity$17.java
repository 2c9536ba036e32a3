package o;

import android.content.DialogInterface;

/**
 * OK of the form's message dialogs; the dialog closes by itself.
 */
final class RegisterActivity$17 implements DialogInterface.OnClickListener {
    private RegisterActivity registerActivity;

    RegisterActivity$17(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
