package o;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Mirrors the third activity checkbox into selectedCheckIds as the id string "3", matching the
 * ids the profile response ticks.
 */
public final class FormCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    private ProfileUpdateActivity activity;

    public FormCheckListener3(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Log.i("CHECK VALUE3", "TICKDONE");
            this.activity.selectedCheckIds.add("3");
            return;
        }
        this.activity.selectedCheckIds.remove("3");
    }
}
