package o;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen school and its id; position p of the school names has its id at p.
 */
final class RegisterActivity$5 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity registerActivity;

    RegisterActivity$5(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.registerActivity.schoolName = this.registerActivity.schoolPicker.getSelectedItem().toString();
        this.registerActivity.schoolId = this.registerActivity.schoolIds.get(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
