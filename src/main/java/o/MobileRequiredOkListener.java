package o;

import android.content.DialogInterface;

/**
 * OK button of the no-mobile-selected prompt. No action; the prompt closes by itself.
 */
final class MobileRequiredOkListener implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    MobileRequiredOkListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
