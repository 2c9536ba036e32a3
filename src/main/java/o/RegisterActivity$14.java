/*
 * A spinner selection listener that stores the chosen entry's text in the activity's mobilePrefix.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen mobile prefix.
 */
final class RegisterActivity$14 implements AdapterView.OnItemSelectedListener {
    private RegisterActivity registerActivity;

    RegisterActivity$14(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View view, int position, long rowid) {
        // The text comes from titlePicker's selected item, not from av or position, and is kept as
        // shown on screen.
        this.registerActivity.mobilePrefix = this.registerActivity.titlePicker.getSelectedItem().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
