package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the nationality lists from the countries lookup: English and Arabic names and the ids, in
 * the reply's order, with no prompt row.
 */
final class RegisterActivity$24 implements Response.Listener {
    private RegisterActivity registerActivity;

    RegisterActivity$24(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONArray data = new JSONObject((String) response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject country = data.getJSONObject(i);
                this.registerActivity.nationalityNames.add(country.getString("nameEn"));
                this.registerActivity.nationalityNamesAr.add(country.getString("nameAr"));
                this.registerActivity.countryIds.add(country.getString("id"));
            }
        } catch (JSONException e) {
        }
    }
}
