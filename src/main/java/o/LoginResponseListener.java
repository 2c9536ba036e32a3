/*
 * Handles the login reply in two independent passes over the same JSON. First, if the reply holds
 * an error message for the current language, an error dialog is shown whose OK button loads the
 * new captcha through CaptchaDialogListener; otherwise the spinner is closed. Second, if success
 * is true, the user profile in data is read and stored through SessionUtils, the device token is
 * registered with the new auth token, and ReportActivity replaces the login screen.
 */
package o;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import lib.TimeoutRetryPolicy;

final class LoginResponseListener implements RequestCallbacks.Listener {

    /**
     * The login screen whose spinner, device fields and context this listener uses.
     */
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // DO ALL THE STUFF ONCE RESPONSE RECEIVES...
        JSONObject objResp = (JSONObject) obj;

        // HANDLE THE ERROR MESSAGES ONCE PROVIDED FROM SERVER
        try {

            String errorMessage;
            // The key is errorMsgEn when the saved language equals "en" ignoring case, otherwise
            // errorMsgAr; a reply without that key throws and skips the dialog.
            errorMessage = objResp.getString(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "errorMsgEn" : "errorMsgAr");

            Log.i("*****ERROR MSG***", errorMessage);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
            builder
                    .setTitle(R.string.dialog_Error);

            // The spinner is left open here and is closed by CaptchaDialogListener when OK is
            // pressed.
            builder.setMessage(errorMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new CaptchaDialogListener(this, objResp));
            android.app.AlertDialog alert = builder.create();
            alert.show();

            // Change Alert Button Colour
            Button PosButton = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            PosButton.setTextColor(activity.getResources().getColor(R.color.color_alert));
        } catch (Exception e) {
            // Any failure while building the dialog, including a missing message key, just closes
            // the spinner.
            activity.progressDialog.dismiss();
        }

        // Runs whether or not the dialog was shown.
        try {

            // A missing or false success flag ends handling here, with the screen left as is.
            if (objResp.has("success") && objResp.getBoolean("success") == true) {

                activity.progressDialog.dismiss();
                JSONObject data = objResp.getJSONObject("data");
                String rId = data.getString("regId");
                String rName = data.getString("regName");
                // optString gives an empty string for a missing nameAr, while each getString here
                // throws, so a missing field among these stops the block before any value is
                // saved.
                String rNameAr = data.optString("nameAr");
                String aToken = data.getString("authToken");
                String langValue = data.getString("language");
                JSONArray dpArray = data.getJSONArray("dp");
                String dpLink = data.getString("dp");

                Log.i("RID ", rId);
                Log.i("RNAME ", rName);
                Log.i("DP ", dpLink);
                Log.i("DPARRAY  ", dpArray.toString());
                Log.i("langValue  ", langValue);

                String permanetUserId = data.getString("permUserId");
                Log.i("permanetUserId ", permanetUserId);

                String completionDate = data.getString("completionDate");
                String regEmail = data.getString("email");
                String regMb = data.getString("mobile");
                String regEmiratesId = data.getString("nationalNo");
                String refreshToken = data.getString("refreshToken");
                String regBirthDate = data.getString("birthDate");
                String QrHash = data.getString("id");

                Calendar oldCalendar = Calendar.getInstance();
                // Current time in milliseconds since the epoch, saved as loginTime next to the
                // server's token expiry setting.
                long loginTime = (oldCalendar.getTime().getTime());

                JSONObject settingsObj = data.getJSONObject("setting");
                SessionUtils.saveString("TOKEN_EXPIRY_IN_MIN", settingsObj.getString("TOKEN_EXPIRY_IN_MIN"), activity.getApplicationContext());
                Log.i("TOKEN_EXPIRY_IN_MIN ", settingsObj.getString("TOKEN_EXPIRY_IN_MIN"));

                SessionUtils.saveLong("loginTime", loginTime, activity.getApplicationContext());

                activity.regTokenUrl = "https://api.service.example/v1/registerservice/user/regtoken";

                // Built from values read in onCreate; a null deviceToken or versionCode drops that
                // key, because put with null removes it.
                JSONObject jsonTParam = new JSONObject();
                try {
                    jsonTParam.put("deviceId", activity.androidId);
                    jsonTParam.put("deviceType", activity.deviceType);
                    jsonTParam.put("token", activity.deviceToken);
                    jsonTParam.put("version", activity.versionCode);

                } catch (JSONException j) {
                    j.printStackTrace();
                }

                // Uses the auth token from this reply, not the one on the activity.
                NetworkRequest postTRequest = new TokenRequest(activity, activity.regTokenUrl, jsonTParam, new TokenResponseListener(activity), new TokenErrorListener(activity), aToken);
                        postTRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
                RequestQueueHolder.getInstance(activity).addToRequestQueue(postTRequest);

                // The same values go into the intent extras and are also saved through
                // SessionUtils.
                Intent intent = new Intent(activity.getApplicationContext(), ReportActivity.class);
                intent.putExtra("RID", rId);
                intent.putExtra("RNAME", rName);
                intent.putExtra("RNAMEAR", rNameAr);
                intent.putExtra("ATOKEN", aToken);
                SessionUtils.saveString("RID", rId, activity.getApplicationContext());
                SessionUtils.saveString("RNAME", rName, activity.getApplicationContext());
                SessionUtils.saveString("RNAMEAR", rNameAr, activity.getApplicationContext());
                SessionUtils.saveString("ATOKEN", aToken, activity.getApplicationContext());
                SessionUtils.saveString("DPLINK", dpLink, activity.getApplicationContext());
                SessionUtils.saveString("LANG", langValue, activity.getApplicationContext());
                SessionUtils.saveString("permanetUserId", permanetUserId, activity.getApplicationContext() );
                SessionUtils.saveString("completionDate", completionDate, activity.getApplicationContext() );
                // completionDate is parsed as milliseconds since the epoch and formatted to its
                // four-digit year.
                SessionUtils.saveString("regYear", android.text.format.DateFormat.format("yyyy", Long.parseLong(completionDate)).toString(), activity.getApplicationContext());
                SessionUtils.saveString("regEmail", regEmail, activity.getApplicationContext() );
                SessionUtils.saveString("regMb", regMb, activity.getApplicationContext() );
                SessionUtils.saveString("regEmiratesId", regEmiratesId, activity.getApplicationContext() );
                SessionUtils.saveString("refreshToken", refreshToken, activity.getApplicationContext() );
                SessionUtils.saveString("QrHash", QrHash, activity.getApplicationContext() );
                SessionUtils.saveString("birthDate", regBirthDate, activity.getApplicationContext() );
                Log.i("tcAccepted###  ", "true");



                activity.startActivity(intent);
                // finish() removes the login screen, so back from ReportActivity does not return
                // here.
                activity.finish();
            }

        } catch (JSONException e) {
            // A missing field closes the spinner and keeps the user on this screen with no
            // message.
            activity.progressDialog.dismiss();
        }

    }

}
