/*
 * Handles a captcha response in two independent passes over the same JSON. First, if the response
 * carries a localized error message, it shows that message in a non-cancelable alert and dismisses
 * the progress dialog. Then, if "success" is true, it shows the captcha string, keeps the
 * authToken on the activity and starts a CaptchaCountdownTimer whose expiry requests a fresh
 * captcha.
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


final class CaptchaSuccessListener implements ResponseListener {


    /**
     * CaptchaCountdownTimer reaches the activity through this field.
     */
    final RegistrationActivity activity;

    CaptchaSuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void onResponse(final Object response) {
        JSONObject responseJSON = (JSONObject) response;

        Log.i("IN SUCESS TEST", responseJSON.toString());
        System.out.println(responseJSON);

        // If Error Display MEssage
        try {

            String lang = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en");
            String key = "";

            // A stored language of "en", in any letter case, selects errorMsgEn; any other stored
            // value selects errorMsgAr.
            if (lang.compareToIgnoreCase("en") == 0) {
                key = "errorMsgEn";
            } else {
                key = "errorMsgAr";
            }

            // When the key is absent this throws, the empty catch swallows it, and no alert is
            // shown, so a plain success response goes straight to the second block.
            String errorMsg = responseJSON.getString(key);
            Log.i("*****ERROR MSG***", errorMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.dialogContext);

            //Setting message manually and performing action on button click
            builder.setTitle(R.string.dialog_Error);
            // The button label repeats the same language test.
            builder.setMessage(errorMsg)
                    .setCancelable(false)
                    .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new OkClickListener(CaptchaSuccessListener.this));

            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
            // This runs only if everything above it succeeded; otherwise the progress dialog is
            // left for the success branch to dismiss.
            activity.progressDialog.dismiss();
            Button clickButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            clickButton.setTextColor(activity.getResources().getColor(R.color.color_alert));


        } catch (Exception exception) {

        }

        // IF CAPTCHA ONLY


        try {
            // This runs even when an error alert was shown, so a response with both an error
            // message and success set to true does both.
            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {

                activity.progressDialog.dismiss();

                Log.i("IN SUCESS TEST", responseJSON.toString());
                JSONObject data = responseJSON.getJSONObject("data");
                Log.i("LOGIN DATA ", data.toString());
                String captchImg = data.getString("captcha");
                activity.captchaDataValue.setText(captchImg);
                activity.captchaToken = data.getString("authToken");
                Log.i("LOGIN CLICK", "CaptchaTokenValue");

                // start() returns the timer itself, so the field holds the running timer that
                // onTick and onFinish later cancel or clear.
                activity.countdownTimer = new CaptchaCountdownTimer(CaptchaSuccessListener.this).start();

            }
        } catch (JSONException e) {
            // No need for a catch
        }

   }
}
