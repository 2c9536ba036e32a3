package o;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Mirrors the second activity checkbox into selectedCheckIds as the id string "2", matching the
 * ids the profile response ticks.
 */
public final class FormCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    private ProfileUpdateActivity activity;

    public FormCheckListener2(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Log.i("CHECK VALUE2", "TICKDONE");
            this.activity.selectedCheckIds.add("2");
            return;
        }
        this.activity.selectedCheckIds.remove("2");
    }
}
