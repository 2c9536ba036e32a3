/*
 * Tracks the residence spinner. The label is always copied to residenceText. For any row after the
 * row-0 prompt, the id from residenceIds at position minus one is stored in residenceId and also
 * passed to the activity's access$100, parsed as a number and reduced by one.
 */
package o;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final  class RegisterActivity$34$7 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity$34 outer;

    RegisterActivity$34$7(RegisterActivity$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.outer.registerActivity.residenceText = this.outer.registerActivity.residenceSpinner.getSelectedItem().toString();
        Log.i("RES LOC", this.outer.registerActivity.residenceText);
        if (position != 0) {
            this.outer.registerActivity.residenceId = (String) this.outer.registerActivity.residenceIds.get(position - 1);
            String selectedId = (String) this.outer.registerActivity.residenceIds.get(position - 1);
            ((TextView) this.outer.registerActivity.residenceSpinner.getSelectedView()).setTextColor(-16777216);
            Log.i("I Value", this.outer.registerActivity.residenceId);
            // Example: row 3 reads residenceIds.get(2); if that holds "5", access$100 receives 4.
            // A non-numeric id makes Integer.parseInt throw NumberFormatException.
            RegisterActivity.access$100(this.outer.registerActivity, Integer.parseInt(selectedId) - 1);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
