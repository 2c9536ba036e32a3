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
        RegisterActivity activity = this.activity;

        // Checking opens the charter screen and sets charterAccepted to the string "true" at once;
        // unchecking stores "false".
        if (isChecked){
            Intent intent = new Intent(activity.getApplication(), CharterActivity.class);
            activity.startActivity(intent);
            activity.fieldValidE = "true";

        }else{
            activity.fieldValidE = "false";
        }
    }

}
