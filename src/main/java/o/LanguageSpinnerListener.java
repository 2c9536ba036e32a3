/*
 * Keeps the activity's training-language fields in step with its spinner. The shown text is stored
 * on every selection. Picks past the prompt row also fetch the id from trainingLanguageIds and
 * turn the selected text black.
 */
package o;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    private RegisterDialog owner;

    LanguageSpinnerListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        owner.activity.trainingLanguage = owner.activity.trainingLanguageSpinner.getSelectedItem().toString();
        Log.i("TRAING LANG", owner.activity.trainingLanguage);
        // Row 0 is the prompt, so the id index is one lower: position 2 reads trainingLanguageIds
        // index 1. Choosing row 0 leaves trainingLanguageId at its last value.
        if (pos != 0) {
            owner.activity.trainingLanguageId = owner.activity.trainingLanguageIds.get(pos - 1);
            ((TextView) owner.activity.trainingLanguageSpinner.getSelectedView()).setTextColor(Color.BLACK);
            Log.i("Traing LANG Value", owner.activity.trainingLanguageId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothhing
    }

}
