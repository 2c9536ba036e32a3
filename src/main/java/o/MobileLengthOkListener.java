package o;

import android.content.DialogInterface;

/**
 * OK button of the too-short guardian-mobile prompt. No action; the prompt closes by itself.
 */
final class MobileLengthOkListener implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    MobileLengthOkListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
