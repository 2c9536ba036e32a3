package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Handles the reply with the mobile numbers on record for the Emirates ID. It shows a localized
 * error dialog when a message is present, and the new captcha a wrong one comes back with. On
 * success it keeps the national number and lists the numbers to choose from.
 */
final class EidMobilesSuccessListener implements ResponseListener {


    EidMobilesSuccessListener(RegistrationActivity activity) {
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

            JSONObject data = responseJSON.getJSONObject("data");
            Log.i("EID MOBILES ", data.toString());

            // A wrong captcha comes back with a new one, which the next submit uses.
            if (data.has("captcha")) {
                activity.captchaDataValue.setText(data.getString("captcha"));
                activity.captchaToken = data.getString("authToken");
            }

            if (responseJSON.has("success") && responseJSON.getBoolean("success")) {
                // The OTP request sends this number with the index of the chosen mobile.
                activity.nationalNumber = data.getString("nationalNo");
                JSONArray mobiles = data.getJSONArray("mobiles");

                activity.radioContainer.removeAllViews();
                for (int i = 0; i < mobiles.length(); i++) {
                    activity.radioButton = new RadioButton(activity.dialogContext);
                    activity.radioButton.setId(View.generateViewId());
                    activity.radioButton.setText(mobiles.getString(i));
                    activity.radioContainer.addView(activity.radioButton);
                }
                activity.radioContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        activity.selectedIndex = group.indexOfChild(group.findViewById(checkedId));
                        activity.mobileSelected = true;
                    }
                });
                activity.mobileSelectContainer.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // No need for a catch
        }

    }
}
