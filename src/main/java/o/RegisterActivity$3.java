/*
 * Copies the nationality spinner's current choice into the activity. The shown label goes to
 * nationalityText, and the id at the same position goes to countryId, so countryIds must hold one
 * id per spinner row in row order.
 */
package o;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class RegisterActivity$3 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity registerActivity;

    RegisterActivity$3(RegisterActivity RegisterActivity) {
        this.registerActivity = RegisterActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.registerActivity.nationalityText = this.registerActivity.nationalityPicker.getSelectedItem().toString();
        Log.i("nationality_text", this.registerActivity.nationalityText);
        // No prompt row is skipped here, so position 0 maps to countryIds.get(0).
        this.registerActivity.countryId = this.registerActivity.countryIds.get(position);
        ((TextView) this.registerActivity.nationalityPicker.getSelectedView()).setTextColor(-16777216);
        Log.i("nidValue", this.registerActivity.countryId);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
