/*
 * Handles the grade-list API reply. Gson maps the JSON string to ContactListResponse, then each
 * item's id and language-specific name are appended to the activity's parallel gradeIds and
 * gradeNames lists, so index i in both lists refers to the same item.
 */
package o;

import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterActivity$30 implements ApiCallbacks.SuccessListener {
    private RegisterActivity registerActivity;

    RegisterActivity$30(RegisterActivity RegisterActivity) {
        this.registerActivity = RegisterActivity;
    }

    @Override
    public final void onSuccess(Object response) {
        // If the reply has no "data" array, the first line throws JSONException, which is
        // swallowed, and both lists stay unchanged.
        try {
            // Only checks that the response carries a "data" array
            new JSONObject((String) response).getJSONArray("data");
            ContactListResponse contactResponse = new Gson().fromJson((String) response, ContactListResponse.class);
            for (int i = 0; i < contactResponse.data.size(); i++) {
                String name = "";
                int id = contactResponse.data.get(i).id;
                // The "language" preference defaults to "en"; any other value, compared ignoring
                // case, takes the Arabic name.
                if (PreferenceManager.getDefaultSharedPreferences(this.registerActivity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
                    name = contactResponse.data.get(i).nameEn;
                } else {
                    name = contactResponse.data.get(i).nameAr;
                }
                // The lists are appended to and never cleared here, so a second reply adds its
                // items after those of the first.
                this.registerActivity.gradeNames.add(name);
                this.registerActivity.gradeIds.add(String.valueOf(id));
            }
        } catch (JSONException e) {
        }
    }
}
