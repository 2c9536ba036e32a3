/*
 * Save handler for the work-details dialog. It reads the trimmed address, copies the residence,
 * work location, area and job location texts into their saved fields, then validates in order. On
 * a failure it calls showValidationError and leaves the dialog open; on success it marks the
 * section complete. Residence and work location must differ from their language-specific prompt
 * text, and job location must be present. The area is checked only while areaSpinner is visible.
 */
package o;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

final class RegisterActivity$34$5 implements View.OnClickListener {
    private RegisterActivity$34 outer;
    private Dialog val$dialog;

    RegisterActivity$34$5(RegisterActivity$34 outer, Dialog dialog) {
        this.outer = outer;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.outer.registerActivity.addressText = this.outer.registerActivity.addressInput.getText().toString().trim();
        Log.i("Work  VALUE", this.outer.registerActivity.addressText);
        Log.i("Work Residence   VALUE", this.outer.registerActivity.residenceText);
        Log.i("Work Location   VALUE", this.outer.registerActivity.workLocationText);
        // These copies are made before validation, so the saved fields are overwritten even when
        // validation then fails.
        this.outer.registerActivity.savedResidence = this.outer.registerActivity.residenceText;
        this.outer.registerActivity.savedWorkLocation = this.outer.registerActivity.workLocationText;
        this.outer.registerActivity.savedArea = this.outer.registerActivity.areaText;
        this.outer.registerActivity.savedJobLocation = this.outer.registerActivity.jobLocText;
        String var;
        // The prompt text depends on the "language" preference, which defaults to "en". Any
        // non-English setting uses the Arabic text for both the residence and the work-location
        // comparison.
        if (PreferenceManager.getDefaultSharedPreferences(this.outer.registerActivity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
            var = "Location of Residence";
        } else {
            var = "عنوان العمل";
        }
        if (this.outer.registerActivity.residenceText.equals(var)) {
            this.outer.registerActivity.showValidationError();
        } else if (this.outer.registerActivity.jobLocText == null || this.outer.registerActivity.jobLocText.isEmpty() || this.outer.registerActivity.jobLocText.equals("null")) {
            this.outer.registerActivity.showValidationError();
        } else {
            String Ctext;
            Ctext = "Work Location";
            if (PreferenceManager.getDefaultSharedPreferences(this.outer.registerActivity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
                var = Ctext;
            } else {
                var = "عنوان العمل";
            }
            if (this.outer.registerActivity.workLocationText.equals(var)) {
                this.outer.registerActivity.showValidationError();
            } else if (this.outer.registerActivity.areaSpinner.getVisibility() != 0) {
                // doneFlag is set to "true" just before it is tested, so the inner block always
                // runs. It shows the tick icon, switches the tab background and dismisses the
                // dialog.
                this.outer.registerActivity.doneFlag = "true";
                this.outer.registerActivity.dataFillFlag = "true";
                if (this.outer.registerActivity.doneFlag.equals("true")) {
                    this.outer.registerActivity.workLocIcon.setImageResource(R.drawable.tickdone);
                    this.outer.registerActivity.workLocTab.setBackgroundDrawable(this.outer.registerActivity.getResources().getDrawable(R.drawable.afterdatafill));
                    this.val$dialog.dismiss();
                }
            } else if (this.outer.registerActivity.areaText == null || this.outer.registerActivity.areaText.isEmpty()) {
                this.outer.registerActivity.showValidationError();
            } else if (this.outer.registerActivity.areaText.equals("null")) {
                this.outer.registerActivity.showValidationError();
            } else {
                this.outer.registerActivity.doneFlag = "true";
                this.outer.registerActivity.dataFillFlag = "true";
                if (this.outer.registerActivity.doneFlag.equals("true")) {
                    this.outer.registerActivity.workLocIcon.setImageResource(R.drawable.tickdone);
                    this.outer.registerActivity.workLocTab.setBackgroundDrawable(this.outer.registerActivity.getResources().getDrawable(R.drawable.afterdatafill));
                    this.val$dialog.dismiss();
                }
            }
        }
    }
}
