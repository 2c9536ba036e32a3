/*
 * Collects an email, a one-time code and a new password entered twice, checks them on the device,
 * and queues a JSON reset request. changePassword is bound to a view click and builds a
 * ResetPasswordRequest whose success and error listeners are given this activity. The outcome is
 * then shown in a dialog, and on success the OK button moves to LoginActivity through
 * PasswordResetOkListener.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Screen for resetting a password with a one-time code; the server's answer comes back through
 * onSuccess or onError, as this class is the JsonCallback.
 */
public class ResetPasswordActivity extends BaseActivity implements JsonCallback {

    private EditText emailField;
    private EditText otpField;
    private EditText newPasswordField;
    private EditText confirmPasswordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_screen);

        getSupportActionBar().hide();

        emailField = (EditText) findViewById(R.id.edittext_email_address);
        // The field with the old-password id holds the one-time code.
        otpField = (EditText) findViewById(R.id.edittext_old_password);
        newPasswordField = (EditText) findViewById(R.id.edittext_new_password);
        confirmPasswordField = (EditText) findViewById(R.id.edittext_confirm_new_password);

        // When started with extras, the EMAIL extra prefills the address and makes the field
        // unfocusable. With no extras the user types the address.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String userEmail = extras.getString("EMAIL");

            emailField.setText(userEmail);
            emailField.setFocusable(false);
        } else {

            emailField.setFocusable(true);
        }
    }

    /**
     * The order of checks decides the message. The first empty field among email, code and new
     * password gives the complete-fields text, and a blank or differing confirmation gives the
     * no-match text. For example, new "abc1" with confirmation "abc2" yields no_match_password.
     */
    public void changePassword(View v) {
        try {
            final String email = emailField.getText().toString();
            final String otp = otpField.getText().toString();
            final String new_password = newPasswordField.getText().toString();
            final String confirm_new_password = confirmPasswordField.getText().toString();

            String error_message = "";

            if (email.isEmpty()) {
                error_message = getString(R.string.complete_fields);
            } else if (otp.isEmpty()) {
                error_message = getString(R.string.complete_fields);
            } else if (new_password.isEmpty()) {
                error_message = getString(R.string.complete_fields);
            } else if (confirm_new_password.isEmpty() || new_password.compareTo(confirm_new_password) != 0) {
                error_message = getString(R.string.no_match_password);
            } else if (otp.contains("`") || otp.contains("|") || otp.contains("~") || otp.contains(";") || otp.contains("<") ||
                    otp.contains(">")) {
                Toast toast = Toast.makeText(ResetPasswordActivity.this, getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG);
                toast.show();
                return;

            } else if (confirm_new_password.contains("`") || confirm_new_password.contains("|") || confirm_new_password.contains("~") || confirm_new_password.contains(";") || confirm_new_password.contains("<") ||
                    confirm_new_password.contains(">")) {
                Toast toast = Toast.makeText(ResetPasswordActivity.this, getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG);
                toast.show();
                return;
            }

            // The message is still empty only when every check passed.
            if (error_message.isEmpty()) {

                JSONObject params = new JSONObject();
                // The username key carries the email field's text.
                params.put("username", email);
                params.put("otp", otp);
                params.put("newPassword", new_password);
                params.put("confirmPassword", confirm_new_password);

                String url = "https://api.service.example/v1/registerservice/login/reset";

                Context context = getApplicationContext();
                ResetPasswordRequest nameRequest = new ResetPasswordRequest(
                        url,
                        params,
                        new ResetSuccessListener(this),
                        new ResetErrorListener(this),
                        context
                );

                // The request is only queued, so this method returns before any reply arrives at
                // the listeners.
                RequestQueueHolder.getInstance(context).add(nameRequest);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.dialog_Error);
                builder.setMessage(error_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog reset_fail_dialog = builder.create();
                reset_fail_dialog.show();
            }
        } catch (Exception exception) {
            // Any exception here, including a JSONException from put, is only printed, so no
            // request is sent and the user sees nothing.
            exception.printStackTrace();
        }
    }


    @Override
    public final void onSuccess(JSONObject response) {

        Log.i("ChangePassword", "Password Changed");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "Success":"\u062a\u0640\u0640\u0645");
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "Password has been reset successfully!" :"تم تغيير كلمة المرور بنجاح!")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "OK":"موافق", new  PasswordResetOkListener(this));
        AlertDialog reset_ok = builder.create();
        reset_ok.show();
    }

    @Override
    public final void onError(JSONObject response) {

        try {
            // Reads errorMsgEn or errorMsgAr from the error body, chosen by the language
            // preference. If that key is missing, getString throws and no dialog is shown.
            String errMsg = response.getString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "errorMsgEn" : "errorMsgAr");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(errMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog reset_ok = builder.create();
            reset_ok.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
