package o;

import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Keeps the locations lookup for the area lists (see access$100) and fills the residence and work
 * location lists: a prompt row, then the names in the app's language; the ids have no prompt row.
 */
final class RegisterActivity$39 implements Response.Listener {
    private RegisterActivity registerActivity;

    RegisterActivity$39(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onResponse(Object response) {
        boolean english = PreferenceManager.getDefaultSharedPreferences(this.registerActivity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
        // The prompts are the texts the work and location save button takes as "nothing chosen".
        this.registerActivity.residLocNames.add(english ? "Location of Residence" : "عنوان العمل");
        this.registerActivity.workLocNames.add(english ? "Work Location" : "عنوان العمل");
        try {
            this.registerActivity.lookupArray = new JSONObject((String) response).getJSONArray("data");
            JSONArray data = this.registerActivity.lookupArray;
            for (int i = 0; i < data.length(); i++) {
                JSONObject location = data.getJSONObject(i);
                String name = location.getString(english ? "nameEn" : "nameAr");
                this.registerActivity.residLocNames.add(name);
                this.registerActivity.residenceIds.add(location.getString("id"));
                this.registerActivity.workLocNames.add(name);
                this.registerActivity.workLocationsIds.add(location.getString("id"));
            }
        } catch (JSONException e) {
        }
    }
}
