/*
 * Handles the EID verification response. An error message, when present, is shown in an alert that
 * EidDismissListener closes. On success, the "data" fields are copied onto the activity and saved
 * with PrefsHelper, and the birth date chooses the next step. Under 18, the parent name and mobile
 * fields and the parent OTP button are revealed. Otherwise, the parent fields are hidden and
 * RegisterActivity is started. Each branch records "isBelow18" in preferences.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class EidSuccessListener implements ResponseListener {


    EidSuccessListener(RegistrationActivity activity) {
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

            // A response without the key throws into the empty catch, so it shows no alert and
            // goes on to the next block.
            String errorMsg = responseJSON.getString(key);
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);

            //Setting message manually and performing action on button click
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new EidDismissListener(EidSuccessListener.this));

            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();

            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        try {
            Log.i("VERYFY  DATA ", responseJSON.toString());

            // This runs whether or not an error alert was shown above.
            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {


                // If any of these five keys is missing, a JSONException is caught below; fields
                // assigned before the failure keep their new values and nothing is saved.
                JSONObject data = responseJSON.getJSONObject("data");
                activity.nameEn = data.getString("nameEn");
                activity.nationalNumber = data.getString("nationalNo");
                activity.nameAr = data.getString("nameAr");
                activity.birthDate = data.getString("birthDate");
                activity.selectedMobileNo = data.getString("selectedMobileNo");


                // The preference keys are written exactly as spelled here, including "nameEidaAr",
                // "eidSelectdMb" and "parsed", so any reader must use the same strings.
                PrefsHelper.save("nameEidEn", activity.nameEn, activity.getApplicationContext());
                PrefsHelper.save("nameEidaAr", activity.nameAr, activity.getApplicationContext());
                PrefsHelper.save("nationalNumber", activity.nationalNumber, activity.getApplicationContext());
                PrefsHelper.save("eidSelectdMb", activity.selectedMobileNo, activity.getApplicationContext());
                PrefsHelper.save("parsed", activity.birthDate, activity.getApplicationContext());
                // The token saved here is the one that CaptchaSuccessListener stored on the
                // activity.
                PrefsHelper.save("captchaToken", activity.captchaToken, activity.getApplicationContext());


                // An empty birth date skips both branches: no "isBelow18" is saved, no views
                // change and the progress dialog is not dismissed here.
                if (!activity.birthDate.isEmpty()) {
                    // The result is kept on the activity as well as driving the branch below.
                    activity.isUnder18 = RegistrationActivity.isBelow18(activity.birthDate);


                    if (activity.isUnder18) {
                        System.out.println("The person is under 18 years old.");
                        activity.progressDialog.dismiss();

                        activity.below18Text.setVisibility(View.VISIBLE);
                        activity.parentNameEdit.setVisibility(View.VISIBLE);
                        activity.below18PhoneText.setVisibility(View.VISIBLE);
                        activity.parentMobileEdit.setVisibility(View.VISIBLE);

                        // The mobile selection and OTP submit layout are hidden, and the parent
                        // OTP button takes their place.
                        activity.mobileSelectContainer.setVisibility(View.GONE);
                        activity.submitOtpNextLayout.setVisibility(View.GONE);
                        activity.parentOtpButton.setVisibility(View.VISIBLE);
                        PrefsHelper.save("isBelow18", "true", activity.getApplicationContext());
                    } else {
                        System.out.println("The person is 18 years  Above old or older.");
                        activity.below18Text.setVisibility(View.GONE);
                        activity.parentNameEdit.setVisibility(View.GONE);
                        activity.below18PhoneText.setVisibility(View.GONE);
                        activity.parentMobileEdit.setVisibility(View.GONE);
                        activity.progressDialog.dismiss();

                        // The same six values are saved again just before navigation, followed by
                        // isBelow18 set to "false".
                        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
                        PrefsHelper.save("nameEidEn", activity.nameEn, activity.getApplicationContext());
                        PrefsHelper.save("nameEidaAr", activity.nameAr, activity.getApplicationContext());
                        PrefsHelper.save("nationalNumber", activity.nationalNumber, activity.getApplicationContext());
                        PrefsHelper.save("eidSelectdMb", activity.selectedMobileNo, activity.getApplicationContext());
                        PrefsHelper.save("parsed", activity.birthDate, activity.getApplicationContext());
                        PrefsHelper.save("captchaToken", activity.captchaToken, activity.getApplicationContext());
                        PrefsHelper.save("isBelow18", "false", activity.getApplicationContext());
                        activity.startActivity(intent);
                    }

                }


            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
