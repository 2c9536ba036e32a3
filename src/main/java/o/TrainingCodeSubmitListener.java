/*
 * Checks the registration screen's training inputs before submitting them. The eid text from
 * getTrainingEid must be non-blank and exactly 15 characters long, and the training code field
 * must not be blank; each failed check shows its own dialog and stops. Only after every check
 * passes does it hide the keyboard and call verifyTrainingAttendance with the eid, the trimmed
 * code and the dialog callback.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ixvavik.adpmb.com.weareallpolice.R;

public final class TrainingCodeSubmitListener implements View.OnClickListener {
    private TrainingCodeOwnerListener owner;
    private TrainingCodeDialog callback;

    public TrainingCodeSubmitListener(TrainingCodeOwnerListener owner, TrainingCodeDialog callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final TrainingCodeOwnerListener owner = this.owner;

        String eidText = RegistrationActivity.getTrainingEid(owner.registration);
        Log.i("@@@Training EidText@@@@", eidText);
        if (RegistrationActivity.isBlank(eidText)) {
            owner.registration.showEmirateRequiredDialog();
            return;
        }

        // Length is checked only after blankness, so for example a 14-character value shows the
        // invalid dialog, while empty input shows the required dialog.
        if (eidText.length() != 15) {
            owner.registration.showInvalidEmirateDialog();
            return;
        }

        // Because of trim(), a code made only of spaces counts as empty and brings up the
        // non-cancelable prompt.
        if (owner.registration.trainingCodeField.getText().toString().trim().isEmpty()) {
            final RegistrationActivity activity = owner.registration;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);
            builder.setTitle(R.string.message);
            builder.setMessage(R.string.txt_entr_training_code)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new TrainingCodeAlertClickListener(activity));
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_alert));
            return;
        }

        final RegistrationActivity activity = owner.registration;
        // This is here to hide the keyboard on button click
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only on the path that submits, so it stays open while the user
        // corrects a validation error.
        imm.hideSoftInputFromWindow(activity.validateTrainingButton.getWindowToken(), 0);

        Log.i("@@@Training Code@@@@", owner.registration.trainingCodeField.getText().toString().trim());
        // The code is read and trimmed again here, giving the same value that the emptiness check
        // above accepted.
        RegistrationActivity.verifyTrainingAttendance(activity, eidText, owner.registration.trainingCodeField.getText().toString().trim(), callback);
    }
}
