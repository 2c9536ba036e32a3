/*
 * Lets the user change a password. changePassword checks the three fields and reports a missing or
 * mismatched value in an error dialog and a forbidden character in a toast. Otherwise it sends the
 * three values as a JSON body through a ResetTokenRequest added to the shared request queue.
 * onSuccess and onError are this activity's JsonCallback methods, and each picks English or the
 * alternative text by whether the stored "language" preference equals "en" ignoring case. The
 * success dialog's button closes the activity.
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

public class ChangePasswordActivity extends BaseLanguageActivity implements JsonCallback{

    private EditText oldPasswordEdit, newPasswordEdit, confirmNewPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        getLocaleHelper().applyLocale();

        oldPasswordEdit = findViewById(R.id.edittext_old_password);
        newPasswordEdit = findViewById(R.id.edittext_new_password);
        confirmNewPasswordEdit = findViewById(R.id.edittext_confirm_new_password);
    }

    public void changePassword(View v) {
        try {
            String oldPassword = oldPasswordEdit.getText().toString();
            String newPassword = newPasswordEdit.getText().toString();
            String confirmPassword = confirmNewPasswordEdit.getText().toString();

            // An empty message means every check passed. The checks run in order and only the
            // first failure is reported, so an empty old password hides a mismatch between the new
            // ones. The match test uses compareTo, so it is exact and case-sensitive: "Abc"
            // against "abc" is a mismatch.
            String message = "";
            if (oldPassword.isEmpty())
                message = getString(R.string.complete_fields);
            else if (newPassword.isEmpty())
                message = getString(R.string.complete_fields);
            else if (confirmPassword.isEmpty())
                message = getString(R.string.complete_fields);
            else if (confirmPassword.isEmpty() || newPassword.compareTo(confirmPassword) != 0)
                message = getString(R.string.no_match_password);
            else if (oldPassword.contains("`") || oldPassword.contains("|") || oldPassword.contains("~") || oldPassword.contains(";") || oldPassword.contains("<") || oldPassword.contains(">")) {
                // Any of the six characters ` | ~ ; < > stops the submit with a toast instead of
                // the dialog. These checks run only after the empty and match checks pass, so
                // "ab;c" with an empty confirm field gets the incomplete-fields dialog instead.
                Toast.makeText(this, getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG).show();
                return;
            } else if (newPassword.contains("`") || newPassword.contains("|") || newPassword.contains("~") || newPassword.contains(";") || newPassword.contains("<") || newPassword.contains(">")) {
                Toast.makeText(this, getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG).show();
                return;
            } else if (confirmPassword.contains("`") || confirmPassword.contains("|") || confirmPassword.contains("~") || confirmPassword.contains(";") || confirmPassword.contains("<") || confirmPassword.contains(">")) {
                Toast.makeText(this, getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG).show();
                return;
            }

            // The dialog cannot be cancelled and its OK button only dismisses it, so the user
            // stays on the form to correct the input.
            if (!message.isEmpty()){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(R.string.dialog_Error);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //do nothing
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                // The body carries all three values under the keys oldPassword, newPassword and
                // confirmPassword, including the confirmation.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("oldPassword", oldPassword);
                jsonObject.put("newPassword", newPassword);
                jsonObject.put("confirmPassword", confirmPassword);
                Context context = getApplicationContext();
                // The success and error listeners are built around this activity, which implements
                // JsonCallback through onSuccess and onError below.
                JsonObjectRequest jsonObjectRequest = new ResetTokenRequest("https://api.portal.example/v1/registerservice/login/resetpassword", jsonObject, new ResetSuccessListener(this), new ResetErrorListener(this), context);
                RequestQueueHolder.getInstance(context).add(jsonObjectRequest);
            }
        } catch (Exception e) {
            // Any exception here, such as a JSONException from put, is only printed, and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        Log.i("ChangePassword", "Password Changed");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The stored "language" value (default "en") is read again for each string. "en" in any
        // letter case gives English text, and any other value gives the alternative.
        alertDialogBuilder.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Success" : "\u062a\u0640\u0640\u0645");
        alertDialogBuilder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Password has been reset successfully!" : "تم تغيير كلمة المرور بنجاح!");
        // ChangePasswordFinishListener finishes this activity when OK is pressed, and the dialog
        // cannot be cancelled, so closing it ends the screen.
        alertDialogBuilder.setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new ChangePasswordFinishListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public final void onError(JSONObject jsonObject) {
        try {
            // The error text comes from the response's errorMsgEn or errorMsgAr field, chosen by
            // the same language test. If that field is missing, getString throws JSONException,
            // which is printed, and no dialog appears.
            String errorMessage = jsonObject.getString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "errorMsgEn" : "errorMsgAr");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.dialog_Error);
            alertDialogBuilder.setMessage(errorMessage).setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //do nothing
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
