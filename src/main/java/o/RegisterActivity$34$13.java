/*
 * Tracks the area spinner, storing its shown label in areaText and the matching id from lookupIds
 * in neighbour. Unlike the residence and work-location listeners, rows map to ids with no offset,
 * so row 0 reads lookupIds.get(0) and the list must match the rows one to one.
 */
package o;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class RegisterActivity$34$13 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity$34 outer;

    RegisterActivity$34$13(RegisterActivity$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.outer.registerActivity.areaText = this.outer.registerActivity.areaSpinner.getSelectedItem().toString();
        Log.i("ArealocValue", this.outer.registerActivity.areaText);
        this.outer.registerActivity.neighbour = this.outer.registerActivity.lookupIds.get(position);
        ((TextView) this.outer.registerActivity.areaSpinner.getSelectedView()).setTextColor(-16777216);
        Log.i("areaIdValue Value", this.outer.registerActivity.neighbour);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
