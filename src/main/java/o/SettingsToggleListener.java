/*
 * Opens the charter screen and sets fieldValidE to "true" when the switch is turned on, and sets
 * it to "false" without opening anything when the switch is turned off.
 */
package o;

import android.content.Intent;
import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    private RegisterActivity activity;

    public SettingsToggleListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked){
            Intent intent = new Intent(this.activity.getApplication(), CharterActivity.class);
            this.activity.startActivity(intent);
            this.activity.fieldValidE = "true";

        }else{
            this.activity.fieldValidE = "false";
        }
    }

}
