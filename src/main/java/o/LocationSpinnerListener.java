/*
 * Keeps the activity's training-location fields in step with its spinner. The shown text is stored
 * on every selection. Picks past the prompt row also fetch the id from trainingLocationIds and
 * turn the selected text black.
 */
package o;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class LocationSpinnerListener implements AdapterView.OnItemSelectedListener {

    private RegisterDialog owner;

    LocationSpinnerListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        owner.activity.trainingLocation = owner.activity.trainingLocationSpinner.getSelectedItem().toString();
        Log.i("TRAING lOC", owner.activity.trainingLocation);
        // Row 0 is the prompt, so the id index is one lower: position 4 reads trainingLocationIds
        // index 3. Choosing row 0 leaves trainingLocationId at its last value.
        if (pos != 0) {
            owner.activity.trainingLocationId = owner.activity.trainingLocationIds.get(pos - 1);
            ((TextView) owner.activity.trainingLocationSpinner.getSelectedView()).setTextColor(Color.BLACK);
            Log.i("Trainglocation Value", owner.activity.trainingLocationId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothhing
    }

}
