/*
 * Tracks the work-location spinner. The shown label is always copied to workLocationText, but an
 * id is taken only for real choices, because row 0 is a prompt with no entry in workLocationsIds.
 */
package o;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final  class RegisterActivity$34$1 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity$34 outer;

    RegisterActivity$34$1(RegisterActivity$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.outer.registerActivity.workLocationText = this.outer.registerActivity.workLocationSpinner.getSelectedItem().toString();
        Log.i("WORK  LOC", this.outer.registerActivity.workLocationText);
        // At row 0, workLocationId keeps whatever it held before, while workLocationText becomes
        // the prompt label.
        if (position != 0) {
            // Ids are shifted by one against rows: picking row 2 reads workLocationsIds.get(1).
            this.outer.registerActivity.workLocationId = this.outer.registerActivity.workLocationsIds.get(position - 1);
            ((TextView) this.outer.registerActivity.workLocationSpinner.getSelectedView()).setTextColor(-16777216);
            Log.i("I Value", this.outer.registerActivity.workLocationId);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
