/*
 * Handles the OK button of the password-reset success dialog by starting LoginActivity from the
 * reset screen. It does not finish the reset activity.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

final class PasswordResetOkListener implements DialogInterface.OnClickListener {

    private ResetPasswordActivity activity;

    PasswordResetOkListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(intent);
    }
}
