package o;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen grade and its id; position p of the grade names has its id at p.
 */
final class RegisterActivity$7 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity registerActivity;

    RegisterActivity$7(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        this.registerActivity.gradeName = this.registerActivity.gradePicker.getSelectedItem().toString();
        this.registerActivity.gradeId = this.registerActivity.gradeIds.get(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
