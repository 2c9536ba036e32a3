/*
 * Mirrors one checkbox into the activity's shared checkedValues collection. It adds the string "2"
 * when the box is ticked and removes it when unticked, so the collection tracks which boxes are
 * ticked.
 */
package o;

import android.util.Log;
import android.widget.CompoundButton;

final class CheckListener2 implements CompoundButton.OnCheckedChangeListener {

    private RegisterDialog owner;

    CheckListener2(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            Log.i("CHECK VALUE2", "TICKDONE");
            owner.activity.checkedValues.add("2");

        } else {
            // The toggle is disabled
            owner.activity.checkedValues.remove("2");
        }
    }
}
