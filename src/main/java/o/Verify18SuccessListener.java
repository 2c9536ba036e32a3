package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Handles the reply to the guardian's OTP of an under-18 applicant. It shows a localized error
 * dialog when a message is present. On success the verified number becomes the guardian's, the
 * applicant's own number on record is kept as below18YearsMobile, and the guardian consent opens.
 */
final class Verify18SuccessListener implements ResponseListener {


    Verify18SuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    final RegistrationActivity activity;


    @Override
    public final void onResponse(final Object response) {

        JSONObject responseJSON = (JSONObject) response;
        activity.progressDialog.dismiss();

        try {

            String lang = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            String key = "";

            if (lang.compareToIgnoreCase("en") == 0) {
                key = "errorMsgEn";
            } else {
                key = "errorMsgAr";
            }

            // No error key means no dialog.
            String errorMsg = responseJSON.getString(key);
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, null);

            AlertDialog alert = builder.create();
            alert.show();

            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        try {
            Log.i("VERIFY 18 DATA ", responseJSON.toString());

            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {
                // The other identity values and isBelow18 were saved when the applicant's own OTP
                // was verified.
                PrefsHelper.save("below18YearsMobile", activity.selectedMobileNo, activity.getApplicationContext());
                PrefsHelper.save("eidSelectdMb", activity.parentMobileEdit.getText().toString().trim(), activity.getApplicationContext());
                PrefsHelper.save("parentName", activity.parentNameEdit.getText().toString().trim(), activity.getApplicationContext());

                Intent intent = new Intent(activity.getApplicationContext(), GuardianConsentActivity.class);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
