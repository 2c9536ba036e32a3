package o;

import android.content.DialogInterface;

/**
 * OK button of the empty-captcha dialog on the login screen. It puts the focus on the captcha
 * field.
 */
final class CaptchaRequiredListener implements DialogInterface.OnClickListener {

    private LoginActivity activity;

    CaptchaRequiredListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.captchaInput.requestFocus();
    }
}
