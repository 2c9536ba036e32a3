/*
 * Parses the training-language list from a Volley response into three parallel lists on
 * RegisterActivity: English names, Arabic names and ids. Both name lists get a prompt entry first,
 * so a name at index i matches the id at index i - 1. Nothing is cleared beforehand, so each
 * response appends to whatever the lists already hold.
 */
package o;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;


final class LanguageListener implements Response.Listener {


    private RegisterActivity activity;
    LanguageListener(RegisterActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onResponse(Object object) {
        String result = (String) object;
        try {
            JSONObject jresult = new JSONObject(result);
            // Prompt entry shown first in the spinner
            activity.trainingLanguageNamesEn.add("Preffered Training Language");
            activity.trainingLanguageNamesAr.add("لغة التدريب المفضلة");
            JSONArray jsonArray = jresult.getJSONArray("data");
            Log.i("TRAIN LANG LENGTH", jsonArray.length() + "");
            for (int i = 0; i < jsonArray.length(); i++) {
                // All three keys are read before any add, so an entry missing one throws before
                // touching the lists. The lists stay equal in length, and earlier entries are
                // kept.
                JSONObject json = jsonArray.getJSONObject(i);
                String languageEn = json.getString("nameEn");
                String languagAr = json.getString("nameAr");
                String languagId = json.getString("id");
                activity.trainingLanguageNamesAr.add(languagAr);
                activity.trainingLanguageNamesEn.add(languageEn);
                activity.trainingLanguageIds.add(languagId);
                Log.i("TRAIN LANG NAME", languageEn);
            }

        } catch (JSONException e) {
        }
    }
}
