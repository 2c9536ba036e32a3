/*
 * Handles the response to the EID info request; on success, it reveals the parent OTP step. If a
 * localized error message is present, it is shown in an alert whose OK button dismisses the
 * progress dialog through EidInfoDismissListener. Independently, when "success" is true, it
 * dismisses the progress dialog, shows the parent OTP field and its submit button, and hides the
 * button that requested the OTP.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class EidInfoSuccessListener implements ResponseListener {


    EidInfoSuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    final RegistrationActivity activity;


    @Override
    public final void onResponse(final Object response) {

        JSONObject responseJSON = (JSONObject) response;

        try {

            String lang = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            String key = "";

            // A language of "en", in any letter case, reads errorMsgEn; any other value reads
            // errorMsgAr.
            if (lang.compareToIgnoreCase("en") == 0) {
                key = "errorMsgEn";
            } else {
                key = "errorMsgAr";
            }

            // Without the chosen key this throws into the empty catch, so no alert is shown and
            // the success check still runs.
            String errorMsg = responseJSON.getString(key);
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);

            //Setting message manually and performing action on button click
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new EidInfoDismissListener(EidInfoSuccessListener.this));

            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();

            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        try {

            // "data" is read before the success check. A response without it still reaches the
            // success branch.
            JSONObject responseObj = responseJSON.optJSONObject("data");
            Log.i("EID DATA ", String.valueOf(responseObj));

            // The has() check keeps a missing key from throwing; a value that cannot be read as a
            // boolean still throws into the ignored catch.
            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {
                activity.progressDialog.dismiss();

                activity.parentMobileOtpEdit.setVisibility(View.VISIBLE);
                // After this swap, only the submit button is offered alongside the OTP field.
                activity.parentOtpButton.setVisibility(View.GONE);
                activity.submitParentOtpButton.setVisibility(View.VISIBLE);



            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
