/*
 * Reacts to the OK button of the login error dialog by loading the fresh captcha and auth token
 * from the same server response into the login screen, so the next login attempt sends them.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

final class CaptchaDialogListener implements android.content.DialogInterface.OnClickListener {

    private LoginResponseListener responseListener;
    private JSONObject object;

    CaptchaDialogListener(LoginResponseListener responseListener, JSONObject object) {
        this.responseListener = responseListener;
        this.object = object;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        try {
            JSONObject data = object.getJSONObject("data");

            responseListener.activity.captchaInput.setText("");
            responseListener.activity.captchaDataInput.setText(data.getString("captcha"));
            responseListener.activity.authToken = data.getString("authToken");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside the try so the spinner closes even when the data object is missing.
        responseListener.activity.progressDialog.dismiss();
    }
}
