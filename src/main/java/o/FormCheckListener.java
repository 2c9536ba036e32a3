package o;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Mirrors the first activity checkbox into selectedCheckIds as the id string "1", matching the
 * ids the profile response ticks.
 */
public final class FormCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ProfileUpdateActivity activity;

    public FormCheckListener(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Log.i("CHECK VALUE1", "TICKDONE");
            this.activity.selectedCheckIds.add("1");
            return;
        }
        this.activity.selectedCheckIds.remove("1");
    }
}
