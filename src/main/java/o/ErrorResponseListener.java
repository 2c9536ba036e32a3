/*
 * Handles the answer to an attendance-code check. It shows the server's message in the user's
 * language and leaves the progress dialog up until that message's OK button is pressed. It
 * finishes the activity when the answer says success.
 */
package o;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class ErrorResponseListener implements ApiCallbacks.SuccessListener {
    final EventDetailsActivity activity;

    ErrorResponseListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        // The body arrives already parsed as a JSONObject, not as a string like in the other
        // listeners here.
        JSONObject jObj = (JSONObject) response;
        String serverDataString;

        try {
            Log.i("serverdata ", jObj.toString());
            String language = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            // Only a language value equal to "en", ignoring case, selects errorMsgEn, so "EN" does
            // too. "fr" or any other value reads errorMsgAr.
            String parameter = language.compareToIgnoreCase("en") == 0 ? "errorMsgEn" : "errorMsgAr";
            // A missing message key throws here, and the broad catch skips the dialog without
            // showing anything.
            serverDataString = jObj.getString(parameter);
            Log.i("*****ERROR MSG***",  serverDataString);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(serverDataString).setCancelable(false).setPositiveButton(R.string.dialog_Ok, new ErrorDismissListener(this));
            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_alert));
        } catch (Exception ignored) {

        }
        try {
            // has() guards the lookup, so a body without "success" counts as a failure and the
            // activity stays open.
            boolean success = jObj.has("success") && jObj.getBoolean("success");
            if(success){

                activity.progressDialog.dismiss();
                activity.finish();

            }
        } catch (JSONException ignored) {

        }

    }
}
