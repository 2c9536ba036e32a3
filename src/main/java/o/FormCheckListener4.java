package o;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Mirrors the fourth activity checkbox into selectedCheckIds as the id string "4", matching the
 * ids the profile response ticks.
 */
public final class FormCheckListener4 implements CompoundButton.OnCheckedChangeListener {
    private ProfileUpdateActivity activity;

    public FormCheckListener4(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Log.i("CHECK VALUE4", "TICKDONE");
            this.activity.selectedCheckIds.add("4");
            return;
        }
        this.activity.selectedCheckIds.remove("4");
    }
}
