/*
 * Each click inflates a new popup and rebinds the activity's emergency fields and language pickers
 * to it, refilling them from the values kept on the activity. Reopening therefore shows the last
 * values stored there. Only the submit lambda writes back: name and mobile are stored before the
 * check, but the two languages are stored only once the check passes.
 */
package o;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The emergency contact tab: a full-screen popup with the contact's name and mobile, the mother
 * tongue and a known language. Done needs the name and the mobile, then marks the tab done.
 */
final class RegisterActivity$45 implements View.OnClickListener {
    private RegisterActivity registerActivity;

    RegisterActivity$45(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View v) {
        final RegisterActivity activity = this.registerActivity;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View popupView = LayoutInflater.from(activity).inflate(R.layout.activity_emergency_contact, null);
        dialog.setContentView(popupView);
        dialog.show();
        // Closing through popclose stores nothing, so edits made since the last submit are lost.
        popupView.findViewById(R.id.popclose).setOnClickListener(view -> dialog.dismiss());
        activity.emergencyNameField = popupView.findViewById(R.id.editemername);
        activity.emergencyNameField.setText(activity.emergencyName);
        activity.emergencyMobileField = popupView.findViewById(R.id.editemgwork);
        activity.emergencyMobileField.setText(activity.emergencyMobile);
        activity.motherTongueSpinner = popupView.findViewById(R.id.editmothertongue);
        // Both pickers are built from the same languageNames list, so a position names the same
        // language in either.
        activity.motherTongueSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item, activity.languageNames));
        // access$1100 maps the stored motherTongue text to a start position. Passing false jumps
        // there without animating.
        activity.motherTongueSpinner.setSelection(RegisterActivity.access$1100(activity.motherTongueSpinner, activity.motherTongue), false);
        activity.knownLangSpinner = popupView.findViewById(R.id.spinknownlang);
        activity.knownLangSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item, activity.languageNames));
        // The known-language picker is placed the same way, with access$1200 and the stored
        // knownLanguages.
        activity.knownLangSpinner.setSelection(RegisterActivity.access$1200(activity.knownLangSpinner, activity.knownLanguages), false);
        popupView.findViewById(R.id.btnemergencysubmit).setOnClickListener(view -> {
            // These are written before validation, so a failed submit still keeps the trimmed name
            // and mobile.
            activity.emergencyName = activity.emergencyNameField.getText().toString().trim();
            activity.emergencyMobile = activity.emergencyMobileField.getText().toString().trim();
            // A null selection fails the check, as happens when languageNames is empty.
            if (activity.emergencyName.isEmpty() || activity.emergencyMobile.isEmpty() || activity.motherTongueSpinner.getSelectedItem() == null) {
                activity.showValidationError();
                return;
            }
            // The languages are stored as text rather than positions. The access$ helpers above
            // turn them back into positions the next time the popup opens.
            activity.motherTongue = activity.motherTongueSpinner.getSelectedItem().toString();
            activity.knownLanguages = activity.knownLangSpinner.getSelectedItem().toString();
            // The dialog closes only on this path, after the tab is marked filled.
            activity.emergencyIcon.setImageResource(R.drawable.tickdone);
            activity.emergencyTab.setBackgroundResource(R.drawable.afterdatafill);
            dialog.dismiss();
        });
    }
}
