package o;

import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills a picker's name and id lists from a lookup reply: the names in the app's language, after
 * the prompt row when one is given (the ids have none, so a name at position p has its id at p - 1).
 */
final class RegisterActivity$27 implements Response.Listener {
    private RegisterActivity registerActivity;
    private ArrayList<String> names;
    private ArrayList<String> ids;
    private String promptEn;
    private String promptAr;

    RegisterActivity$27(RegisterActivity registerActivity, ArrayList<String> names, ArrayList<String> ids, String promptEn, String promptAr) {
        this.registerActivity = registerActivity;
        this.names = names;
        this.ids = ids;
        this.promptEn = promptEn;
        this.promptAr = promptAr;
    }

    @Override
    public final void onResponse(Object response) {
        boolean english = PreferenceManager.getDefaultSharedPreferences(this.registerActivity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
        if (this.promptEn != null) {
            this.names.add(english ? this.promptEn : this.promptAr);
        }
        try {
            JSONArray data = new JSONObject((String) response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                this.names.add(item.getString(english ? "nameEn" : "nameAr"));
                this.ids.add(item.getString("id"));
            }
        } catch (JSONException e) {
        }
    }
}
