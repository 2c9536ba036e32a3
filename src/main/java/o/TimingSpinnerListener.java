/*
 * Keeps the activity's timing fields in step with its spinner. The shown text goes into
 * trainingTiming on every selection. Picks past the prompt row also fetch the id from timingIds
 * and turn the selected text black.
 */
package o;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class TimingSpinnerListener implements AdapterView.OnItemSelectedListener {

    private RegisterDialog owner;

    TimingSpinnerListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        owner.activity.trainingTiming = owner.activity.timingSpinner.getSelectedItem().toString();
        Log.i("TIMNG VALUE", owner.activity.trainingTiming);
        // Row 0 is the prompt, so the id index is one lower: position 1 reads timingIds index 0.
        // Choosing row 0 leaves timingId at its last value.
        if (pos != 0) {
            owner.activity.timingId = owner.activity.timingIds.get(pos - 1);
            ((TextView) owner.activity.timingSpinner.getSelectedView()).setTextColor(Color.BLACK);
            Log.i("T Value", owner.activity.timingId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothhing
    }
}
