/*
 * Keeps the owner's activity in step with its qualification spinner. Each selection stores the
 * shown text in cerName. Any pick past the prompt row also looks up the matching id and turns the
 * selected text black.
 */
package o;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class CerSpinnerListener implements AdapterView.OnItemSelectedListener {

    private RegisterDialog owner;

    CerSpinnerListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        owner.activity.cerName = owner.activity.cerSpinner.getSelectedItem().toString();
        Log.i("CER VALUE", owner.activity.cerName);
        // Row 0 is the prompt, so ids sit one index lower: position 3 reads cerIds index 2.
        // Choosing row 0 leaves qualificationId at its last value.
        if (pos != 0) {
            owner.activity.qualificationId = owner.activity.cerIds.get(pos - 1);
            ((TextView) owner.activity.cerSpinner.getSelectedView()).setTextColor(Color.BLACK);
            Log.i("C ID Value", owner.activity.qualificationId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothhing
    }

}
