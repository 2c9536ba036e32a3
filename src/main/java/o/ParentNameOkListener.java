package o;

import android.content.DialogInterface;

/**
 * OK button of the empty guardian-name prompt. No action; the prompt closes by itself.
 */
final class ParentNameOkListener implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    ParentNameOkListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
