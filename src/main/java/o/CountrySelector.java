/*
 * Runnable that selects the user's country in the nationality spinner. It reads the "id" string
 * from the country JSON and looks up its integer value in the activity's nationalityIds list. The
 * position it finds goes to setSelectionMade. A null object, an empty id or an id missing from the
 * list leaves the spinner unchanged.
 */
package o;

import android.util.Log;

import org.json.JSONObject;

public final class CountrySelector implements Runnable {
    private ProfileUpdateActivity activity;
    private JSONObject country;

    public CountrySelector(ProfileUpdateActivity profileUpdateActivity, JSONObject country) {
        this.activity = profileUpdateActivity;
        this.country = country;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!(this.country == null || this.country.optString("id").isEmpty())) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id, and nothing here
            // catches it.
            int countryId = Integer.parseInt(this.country.optString("id"));
            Log.i("@Country Id VALUE ", String.valueOf(countryId));
            Log.i("@CUID ", this.activity.nationalityIds.toString());
            // The lookup goes by list position, not by id. For example, with nationalityIds [5,
            // 12, 40] and id "12", indexOf gives 1, so the second row is selected.
            Integer index = Integer.valueOf(this.activity.nationalityIds.indexOf(Integer.valueOf(countryId)));
            Log.i("@Country Id INDEX ", String.valueOf(index));
            // indexOf gives -1 when the id is absent, and that case only logs.
            if (index.intValue() == -1 || index.intValue() >= this.activity.nationalityIds.size()) {
                Log.e("Cuid @indexError", "Value " + countryId + " not found in the list.");
                return;
            }
            this.activity.nationalitySpinner.setSelectionMade(index.intValue());
        }
    }
}
