package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login captcha reply: it shows the captcha text and keeps its authToken for the
 * login request.
 */
final class CaptchaResponseListener implements RequestCallbacks.Listener {

    private LoginActivity activity;

    CaptchaResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        activity.progressDialog.dismiss();
        try {
            JSONObject data = ((JSONObject) obj).getJSONObject("data");
            activity.captchaDataInput.setText(data.getString("captcha"));
            activity.authToken = data.getString("authToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
