/*
 * Tracks the job-location spinner, copying the shown label to jobLocText and the id at the same
 * position in jobTitleIds to jobTitleId. There is no prompt offset, so row 0 maps to the first id.
 * The save handler later rejects a jobLocText that is null, empty or the text "null".
 */
package o;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class RegisterActivity$34$4 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity$34 outer;

    RegisterActivity$34$4(RegisterActivity$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.outer.registerActivity.jobLocText = this.outer.registerActivity.jobLocSpinner.getSelectedItem().toString();
        Log.i("jobLocValue", this.outer.registerActivity.jobLocText);
        this.outer.registerActivity.jobTitleId = this.outer.registerActivity.jobTitleIds.get(position);
        ((TextView) this.outer.registerActivity.jobLocSpinner.getSelectedView()).setTextColor(-16777216);
        Log.i("I Value", this.outer.registerActivity.jobTitleId);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
