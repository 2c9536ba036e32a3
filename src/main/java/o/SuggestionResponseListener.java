/*
 * Handles the location lookup body for SuggestionActivity. It first tries to show the server's
 * error message in the saved language, with an OK that closes the activity. Then, when "success"
 * is true, it appends a hint and each location's English name, Arabic name and idCode to the
 * activity's lists and sets an adapter over the list for the current language.
 */
package o;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

final class SuggestionResponseListener implements Response.Listener {
    /**
     * Package-visible so ErrorDialogClickListener can reach the activity's dialogs and finish it.
     */
    final SuggestionActivity activity;

    SuggestionResponseListener(SuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {


        String response = (String) r;
        try {
            JSONObject obj = new JSONObject(response);
            Log.i(" SUG res",obj.toString());
            // The inner try makes the error message optional: a body without errorMsgEn or
            // errorMsgAr throws here, the catch drops it, and parsing goes on to "success".
            try {
                String errorType = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                        .getString("language", "en").compareToIgnoreCase("en") == 0 ? "errorMsgEn": "errorMsgAr";
                String errorMsg =  obj.getString(errorType);

                Log.i("*****ERROR MSG***",errorMsg) ;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_Error);
                builder.setMessage(errorMsg)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_Ok, new ErrorDialogClickListener(SuggestionResponseListener.this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                activity.loadingDialog.dismiss();
                Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pbutton.setTextColor(activity.getResources().getColor(R.color.color_alert));
            }catch (Exception e) {}
            // A missing "success" key throws JSONException into the outer catch, which shows the
            // connection error; a false value leaves the spinner without an adapter.
            if ( obj.getBoolean("success")) {
                activity.locations = obj.getJSONArray("data");
                Log.i(" SUG Array",String.valueOf(activity.locations));

                //adding hints to the spinner from objecr array
                activity.locationNamesEn.add(activity.getString(R.string.txt_lbllocation));
                activity.locationNamesAr.add("الموقع");
                // The lists are appended to, never cleared, and locationIds ends one entry shorter
                // than each name list. A location lacking descE, descA or idCode throws and leaves
                // the loop for the outer catch.
                for (int i = 0; i < activity.locations.length(); i++) {

                    JSONObject location = activity.locations.getJSONObject(i);

                    String nameEn = location.getString("descE");
                    String nameAr = location.getString("descA");
                    String id = location.getString("idCode");

                    activity.locationNamesAr.add(nameAr);
                    activity.locationNamesEn.add(nameEn);
                    activity.locationIds.add(id);
                    Log.i("LOCATION NAME",nameEn);
                    Log.i("LOCATION ID",id);
                }

                // The adapter uses the chosen list as given, and the activity's onItemSelected
                // maps its positions back onto locationIds.
                SuggestionLocationAdapter titleAdapter = new SuggestionLocationAdapter(SuggestionResponseListener.this, activity,PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                        .getString("language", "en").compareToIgnoreCase("en") == 0 ? activity.locationNamesEn  :  activity.locationNamesAr);
                activity.locationSpinner.setAdapter(titleAdapter);
                activity.loadingDialog.dismiss();
            }

            } catch (JSONException e) {
                Log.e(" SUG res", "Invalid response", e);
                activity.loadingDialog.dismiss();
                activity.showConnectionError();


            }


    }
}
