/*
 * Turns the attendance verification reply into dialogs on the registration screen. The progress
 * dialog closes first. The stored language then picks the English or Arabic keys for both the
 * error text and the training name. The error block and the success block run independently, so a
 * reply that has both an error message and success true shows two dialogs.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Handles the training attendance reply. It shows a localized error dialog when a message is
 * present. On success it closes the training dialog and names the training whose attendance was
 * verified.
 */
final class AttendanceSuccessListener implements ResponseListener {

    final RegistrationActivity activity;
    private TrainingCodeDialog dialog;

    AttendanceSuccessListener(RegistrationActivity activity, TrainingCodeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onResponse(final Object response) {

        JSONObject responseJSON = (JSONObject) response;
        // Dismissed before any parsing, so the spinner closes even when the reply has neither an
        // error key nor success.
        activity.progressDialog.dismiss();

        // The check ignores case, so "EN" counts as English. Any other value, for example "ar" or
        // "fr", reads the Ar keys.
        String lang = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");

        try {

            // No error key means no dialog.
            String errorMsg = responseJSON.getString(lang.compareToIgnoreCase("en") == 0 ? "errorMsgEn" : "errorMsgAr");
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, null);

            AlertDialog alert = builder.create();
            alert.show();

            // The dialog's button exists only after show(), so the colour has to be set after that
            // call.
            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        try {

            // has() guards getBoolean, which throws on a missing key. A reply with success false
            // leaves the training dialog open.
            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {
                // The code entry dialog closes before data is parsed. A reply that lacks data or
                // the training key still closes it, but then shows no confirmation.
                dialog.dismiss();

                JSONObject data = responseJSON.getJSONObject("data");
                String training = data.getString(lang.compareToIgnoreCase("en") == 0 ? "trainingEn" : "trainingAr");

                AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);
                builder.setTitle(R.string.message);
                builder.setMessage(activity.getResources().getString(R.string.txt_attendance_verified) + " " + training)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_Ok, null);
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
