/*
 * Runs two requests in order: onCreate posts for a captcha, showCaptcha fills in the captcha text
 * and keeps its authToken, and sendOtp sends the user name with the typed captcha and that token
 * as headers. The authToken field is the shared state: each captcha response sets it, and
 * sendOtp's headers and success branch read it. Errors and refusals appear in a dialog, in English
 * or Arabic according to the stored language.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Request;

/**
 * The login screen's link for a forgotten password: the user name and a solved captcha ask the
 * server for a reset OTP. The captcha's token is kept as auhTokenfromCaptcha, which the reset
 * request sends, and ResetPasswordActivity opens with the user name as EMAIL.
 */
public class SignUpActivity extends BaseActivity {

    EditText usernameInput;
    EditText captchaDataInput;
    EditText captchaInput;
    String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        usernameInput = (EditText) findViewById(R.id.editemername);
        captchaDataInput = (EditText) findViewById(R.id.capchadataValue);
        captchaInput = (EditText) findViewById(R.id.capchaValue);
        findViewById(R.id.btnsendotp).setOnClickListener(view -> sendOtp());

        JSONObject body = new JSONObject();
        try {
            body.put("deviceType", "ANDROID");
        } catch (JSONException e) {
        }
        // The captcha request goes out as soon as the screen opens; if it fails, authToken stays
        // null and the user sees only the connection message.
        RequestQueueHolder.getInstance(this).add(new JsonObjectRequest(Request.Method.POST, "https://api.service.example/v1/registerservice/captcha", body,
                response -> showCaptcha(response.optJSONObject("data")), error -> showMessage(connectionProblem())));
    }

    final void showCaptcha(JSONObject data) {
        // A response without data, or without a captcha key, changes nothing, so the previous
        // captcha and token stay.
        if (data != null && data.has("captcha")) {
            captchaDataInput.setText(data.optString("captcha"));
            authToken = data.optString("authToken");
        }
    }

    final void sendOtp() {
        final String username = usernameInput.getText().toString().trim();
        final String captcha = captchaInput.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (username.isEmpty() || captcha.isEmpty()) {
            showMessage(getString(R.string.complete_fields));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("username", username);
        } catch (JSONException e) {
        }
        RequestQueueHolder.getInstance(this).add(new JsonObjectRequest(Request.Method.PUT, "https://api.service.example/v1/registerservice/login/sendotp", body, response -> {
            if (response.optBoolean("success")) {
                SessionUtils.saveString("auhTokenfromCaptcha", authToken, getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                intent.putExtra("EMAIL", username);
                startActivity(intent);
                // finish closes this screen, so Back from the reset screen does not return to it.
                finish();
            } else {
                // A refused request answers with a fresh captcha.
                captchaInput.setText("");
                showCaptcha(response.optJSONObject("data"));
                // isEnglish picks errorMsgEn or errorMsgAr; if the chosen key is missing,
                // optString gives an empty message.
                showMessage(response.optString(isEnglish() ? "errorMsgEn" : "errorMsgAr"));
            }
        }, error -> showMessage(connectionProblem())) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                // getHeaders runs when Volley sends the request, so authToken is read then, while
                // captcha is the trimmed text from the moment the button was pressed.
                headers.put("CAPTCHA", captcha);
                // String.valueOf turns a null token, as when no captcha has arrived, into the text
                // null.
                headers.put("X-AUTH-TOKEN", String.valueOf(authToken));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        });
    }

    final boolean isEnglish() {
        // Any casing of en, such as EN, counts as English; any other stored value selects the
        // Arabic texts, and an unset language defaults to en.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
    }

    final String connectionProblem() {
        return isEnglish() ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b";
    }

    final void showMessage(String message) {
        // The OK button has a null listener, so pressing it just closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.dialog_Error).setMessage(message).setPositiveButton(R.string.dialog_Ok, null).create().show();
    }
}
