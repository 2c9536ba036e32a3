package o;

import android.content.DialogInterface;

/**
 * OK button of the empty training-code prompt. No action; the prompt closes by itself.
 */
final class TrainingCodeAlertClickListener implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    TrainingCodeAlertClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
