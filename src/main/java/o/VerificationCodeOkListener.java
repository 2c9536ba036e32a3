package o;

import android.content.DialogInterface;

/**
 * OK button of the empty-captcha prompt. No action; the prompt closes by itself.
 */
final class VerificationCodeOkListener implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    VerificationCodeOkListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
