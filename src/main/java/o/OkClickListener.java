/*
 * Handles the positive button on the captcha error alert. onClick does nothing, so pressing OK
 * just closes the dialog, and the stored CaptchaSuccessListener is never read.
 */
package o;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {

    private CaptchaSuccessListener listener;


    OkClickListener(CaptchaSuccessListener listener) {
        this.listener = listener;

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
