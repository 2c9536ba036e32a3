/*
 * Handles the response to the EID data request in two independent passes. If a localized error
 * message is present, it is shown in an alert whose OK button dismisses the progress dialog
 * through EidDataDismissListener. Separately, when "success" is true, it dismisses the progress
 * dialog, disables the mobile selection children, hides the EID next layout and shows the OTP
 * submit layout, moving the form to its next step.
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

final class EidDataSuccessListener implements ResponseListener {


    EidDataSuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    final RegistrationActivity activity;


    @Override
    public final void onResponse(final Object response) {

        JSONObject responseJSON = (JSONObject) response;

        try {

            String lang = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            String key = "";

            // A language of "en", in any letter case, reads errorMsgEn; any other stored value
            // reads errorMsgAr.
            if (lang.compareToIgnoreCase("en") == 0) {
                key = "errorMsgEn";
            } else {
                key = "errorMsgAr";
            }

            // A missing message key throws into the empty catch, so no alert appears and control
            // goes on to the success check.
            String errorMsg = responseJSON.getString(key);
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);

            //Setting message manually and performing action on button click
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new EidDataDismissListener(EidDataSuccessListener.this));

            //Creating dialog box
            AlertDialog alert = builder.create();
            // The progress dialog is not dismissed here; it stays up until OK is pressed.
            alert.show();

            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        try {

            // "data" is read before the success check. A response without it still reaches the
            // success branch when success is true.
            JSONObject responseObj = responseJSON.optJSONObject("data");
            Log.i("EID DATA ", String.valueOf(responseObj));

            // This runs whether or not an error alert was shown above; a "success" value that
            // cannot be read as a boolean throws into the ignored catch.
            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {
                activity.progressDialog.dismiss();

                // Only direct children are disabled; views nested inside them are not visited.
                for (int i = 0; i < activity.mobileSelectContainer.getChildCount(); i++) {
                    View child = activity.mobileSelectContainer.getChildAt(i);
                    child.setEnabled(false);
                }
                activity.eidNextLayout.setVisibility(View.GONE);
                activity.submitOtpNextLayout.setVisibility(View.VISIBLE);


            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
