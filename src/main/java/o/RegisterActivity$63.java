/*
 * Handles the JSON answer of the registration POST: the progress dialog closes, the stored
 * language picks English or Arabic texts, and a non-cancelable alert is built. success true gives
 * a thank-you alert whose OK opens LoginActivity and finishes the form; any other answer shows the
 * server message for that language, with RegisterActivity$17 on OK.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

/**
 * Answer of the registration. Success shows a thank-you message whose OK opens the login screen
 * and closes the form; otherwise the server's errorMsgEn or errorMsgAr is shown.
 */
final class RegisterActivity$63 implements Response.Listener {
    private RegisterActivity registerActivity;

    RegisterActivity$63(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onResponse(Object response) {
        final RegisterActivity activity = this.registerActivity;
        activity.progressDialog.dismiss();
        JSONObject json = (JSONObject) response;
        // An unset language counts as "en"; any other stored value picks the Arabic texts and the
        // errorMsgAr key.
        boolean english = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        // optBoolean gives false when success is absent or not a boolean, so such an answer takes
        // the error branch.
        if (json.optBoolean("success")) {
            builder.setTitle(english ? "Success" : "\u062a\u0640\u0640\u0645")
                    .setMessage(english ? "Thank you for registering. Your login details will be sent to your e-mail." : "شكراً لتسجيلك. سيتم إرسال بيانات الدخول إلى بريدك الإلكتروني.")
                    .setPositiveButton(english ? "OK" : "موافق", (dialog, id) -> {
                        activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                        activity.finish();
                    });
        } else {
            builder.setTitle(R.string.dialog_Error)
                    .setMessage(json.optString(english ? "errorMsgEn" : "errorMsgAr"))
                    .setPositiveButton(R.string.dialog_Ok, new RegisterActivity$17(activity));
        }
        builder.create().show();
    }
}
