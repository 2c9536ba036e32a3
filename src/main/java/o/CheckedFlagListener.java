/*
 * Mirrors a registration checkbox into the activity's fieldValidF field, storing the text "true"
 * when checked and "false" when unchecked rather than a boolean.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedFlagListener implements CompoundButton.OnCheckedChangeListener {
    private RegisterActivity activity;

    public CheckedFlagListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            this.activity.fieldValidF = "true";
        } else {
            this.activity.fieldValidF = "false";
        }
    }
}
