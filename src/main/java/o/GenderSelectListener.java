/*
 * Turns the gender spinner's selection into the activity's gender field. Position 1 becomes "M"
 * and position 2 becomes "F". Any other position, such as the prompt at 0, becomes a prompt word
 * picked by the stored "language" preference.
 */
package o;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class GenderSelectListener implements AdapterView.OnItemSelectedListener {

    private RegisterActivity activity;

    GenderSelectListener(RegisterActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // The display text is stored first only for the log below; every branch then overwrites
        // it.
        activity.gender = activity.genderSpinner.getSelectedItem().toString();
        int selectedItem = activity.genderSpinner.getSelectedItemPosition();
        Log.i("GENDER SELECTD VALUE", activity.gender);

        // Reads the spinner's own selected position instead of the pos argument.
        if (selectedItem == 1) {

            // Only the two real choices turn the selected text black, so the prompt keeps its
            // layout colour.
            activity.gender = "M";
            Log.i("AFTER ASSIGN VALUE", activity.gender);
            ((TextView) activity.genderSpinner.getSelectedView()).setTextColor(Color.BLACK);

        } else if (selectedItem == 2) {

            activity.gender = "F";
            Log.i("AFTER ASSIGN VALUE", activity.gender);
            ((TextView) activity.genderSpinner.getSelectedView()).setTextColor(Color.BLACK);

        } else {

            // The preference defaults to "en" when unset. A case-insensitive comparison gives the
            // English word for "en" or "EN" and the Arabic prompt for any other code.
            String language = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            activity.gender = language.compareToIgnoreCase("en") == 0 ? "Gender" : "جنس";

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothhing
    }

}
