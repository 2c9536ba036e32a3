/*
 * Handles the answer to a reply. Success closes the progress dialog and finishes the event screen,
 * a false success shows the server's localized error, and an unreadable answer shows a title-only
 * error. Both error dialogs finish the screen through ReplyDismissListener.
 */
package o;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class ReplyResponseListener implements ApiCallbacks.SuccessListener {
    final EventDetailsActivity activity;

    ReplyResponseListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        String response1 = (String)response;

        JSONObject jObj = null;
        try {
            // A body that is not JSON, or has no "success", throws and a generic error is shown.
            jObj = new JSONObject(response1);

            Log.i("@@Event Reply @@@@@",response1);

            boolean success = jObj.getBoolean("success");
            if (success) {

                activity.progressDialog.dismiss();
                activity.finish();

            } else {

                activity.progressDialog.hide();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_Error);
                String language = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
                // "en" in any case picks errorMsgEn, and any other language picks errorMsgAr. If
                // that key is missing, getString throws and the catch below shows the title-only
                // dialog instead.
                String globalError = jObj.getString(language.compareToIgnoreCase("en") == 0 ? "errorMsgEn" : "errorMsgAr");
                builder.setMessage(globalError)
                        .setCancelable(false)
                        .setPositiveButton(language.compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new ReplyDismissListener(this));
                AlertDialog alert = builder.create();
                alert.show();

            }

        } catch (JSONException e) {
            Log.e("@@Event Reply @@@@@", "Unreadable reply response", e);
            activity.progressDialog.dismiss();
            // android.R.string.ok is the platform's label, so this dialog's button does not follow
            // the stored language.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_Error)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new ReplyDismissListener(this))
                    .create()
                    .show();

        }



    }
}
