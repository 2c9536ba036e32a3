/*
 * Handles a submit response cast from Object to JSONObject. On success it dismisses the progress
 * dialog and shows a non-cancelable dialog with the text from data that matches the language;
 * otherwise it dismisses the progress dialog and shows the activity's connection error. The title,
 * message and button each repeat the language test, reading the stored language with en as the
 * default.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Handles the submit response, which must be a JSONObject. Only "success" true shows the server's
 * confirmation.
 */
final class SuggestionSubmitListener implements Response.Listener {
    final SuggestionActivity activity;

    SuggestionSubmitListener(SuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {


        JSONObject response =(JSONObject)r;
        Log.i("IN SUCESS TEST", String.valueOf(response.toString()));
        System.out.println(response);
        try {
            // A missing success key, or a false one, takes the else branch; has is checked first
            // because getBoolean throws JSONException for a missing key.
            if ( response.has("success") && response.getBoolean("success") == true) {

                activity.submitDialog.dismiss();
                // data must hold descA and descE; the one matching the language becomes the dialog
                // message.
                JSONObject respData = response.getJSONObject("data");

                Log.i("SUG DATA ",respData.toString());
                // getString throws JSONException if descA or descE is missing, which skips the
                // rest of this branch, the success dialog included.
                String descAr = respData.getString("descA");
                String descEm = respData.getString("descE");

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A stored language of en, in any casing, gives the English title; any other value
                // gives the Arabic one.
                builder.setTitle(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                        .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Success" : "\u062a\u0640\u0640\u0645");
                builder.setMessage(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                        .getString("language", "en").compareToIgnoreCase("en") == 0 ? descEm : descAr )
                        .setCancelable(false)
                        .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق" , new SuccessDialogClickListener(SuggestionSubmitListener.this));
                // Not cancelable, so the OK button in SuccessDialogClickListener is the only way
                // out, and it closes the activity.
                builder.create().show();

                Log.i("IN SUCESS TEST", String.valueOf(response.toString()));
                Intent myIntent = new Intent(activity.getApplicationContext(), ReportActivity.class);


            } else {
                activity.submitDialog.dismiss();
                activity.showConnectionError();
            }
        } catch (JSONException e) {

        }
    }
}
