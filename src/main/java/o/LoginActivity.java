/*
 * Drives the login screen: onCreate applies the saved language, wires the views, reads device
 * identifiers and the app version code, and asks the server for a captcha when a network is up.
 * The login button validates the fields, then posts a LoginRequest with the credentials, the typed
 * captcha and the current authToken, and LoginResponseListener and LoginRequestErrorListener take
 * the reply. The shared progressDialog is shown before each request and closed by whichever
 * listener finishes it, and CaptchaDialogListener writes authToken before the next attempt.
 */
package o;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import lib.TimeoutRetryPolicy;

public class LoginActivity extends BaseActivity {

    /**
     * Activity reference kept for dialog builders inside anonymous listeners, and read by
     * LoginResponseListener as activity.context.
     */
    final Context context = this;
    private TextView resendView;
    private boolean pending = false;
    /**
     * Shared with the response listeners, which dismiss it; it is not cancelable, so it stays up
     * until one of them does.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null if the package lookup fails; the version key is then dropped from request bodies,
     * since JSONObject.put removes a key given null.
     */
    Integer versionCode;
    public static Boolean loginEnabled = true;

    EditText usernameInput;
    EditText captchaInput;
    EditText captchaDataInput;
    EditText passwordInput;
    CountDownTimer countDownTimer;

    String captchaText = "";
    String regTokenUrl;
    String deviceToken;
    String deviceType;
    String androidId;

    String password;
    String username;
    private String captchaUrl;
    private String loginUrl;
    /**
     * Null until a listener stores one; it is passed to LoginRequest as the X-AUTH-TOKEN header at
     * the moment the login button is pressed.
     */
    String authToken;


    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // The language is applied before setContentView, so the layout is inflated under it.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        MainApplication.setLocale(this, string);

        setContentView(R.layout.activity_login_screen);
        captchaDataInput = (EditText) findViewById(R.id.capchadataValue);
        captchaInput = (EditText) findViewById(R.id.capchaValue);
        // May be null when Firebase has not issued a token yet; it is later sent to the token
        // registration call.
        this.deviceToken = FirebaseInstanceId.getInstance().getToken();
        this.androidId = android.provider.Settings.Secure.getString(getContentResolver(), "android_id");
        this.deviceType = "ANDROID";
        this.androidId = android.provider.Settings.Secure.getString(getContentResolver(), "android_id");
        this.deviceType = "ANDROID";

        progressDialog = new ProgressDialog(this);
        // Any stored language other than "en", compared ignoring case, selects the second title.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        progressDialog.setCancelable(false);

        // A failure here is swallowed, leaving versionCode null.
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }

        getSupportActionBar().hide();
        usernameInput = (EditText) findViewById(R.id.editemername);
        resendView= (TextView)findViewById(R.id.loginresent);
        // The resend link opens SignUpActivity without finishing this screen.
        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), SignUpActivity.class);
                startActivity(intent);
            }
        });
        passwordInput = (EditText) findViewById(R.id.editpassword);

        /*
            OnClick listener for Login Button
         */
        Button loginButton = (Button) findViewById(R.id.btnlogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed once and stored in fields; the checks below stop at the first
                // empty one, in the order username, password, captcha.
                username = usernameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                captchaText = captchaInput.getText().toString().trim();


                if (username.equals("")) {
                    usernameInput.setError(getString(R.string.empty_username));
                } else if (password.equals("")) {
                    passwordInput.setError(getString(R.string.empty_password));
                } else if (captchaInput.getText().toString().trim().isEmpty()) {

                    // An empty captcha shows a non-cancelable prompt instead of an inline error;
                    // its yes button is handled by CaptchaRequiredListener.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                    builder
                            .setTitle(R.string.message);
                    builder.setMessage(R.string.txt_verfication_Code)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new CaptchaRequiredListener(LoginActivity.this));
                    android.app.AlertDialog alert = builder.create();
                    alert.show();

                    // Change Alert Button Colour
                    Button PosButton = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                    // getButton returns the button only after show(), so this must follow
                    // alert.show().
                    PosButton.setTextColor(getResources().getColor(R.color.color_alert));


                } else if (usernameInput != null && usernameInput.length() > 0
                        && passwordInput != null && passwordInput.length() > 0
                        && captchaInput != null && captchaInput.length() > 0) {

                    // Reaching here means all three trimmed values are non-empty. Without a
                    // network nothing is sent and the spinner is not shown.
                    if (isNetworkAvailable()) {
                        progressDialog.show();
                        loginUrl = "https://api.service.example/v1/registerservice/login";
                        // create the parameters
                        JSONObject jsonParam = new JSONObject();
                        // A JSONException is ignored, so the request still goes out with whatever
                        // keys were set.
                        try {
                            jsonParam.put("username", username);
                            jsonParam.put("password", password);
                            jsonParam.put("deviceType", "ANDROID");
                            jsonParam.put("version", versionCode);
                            jsonParam.put("deviceId", android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id"));
                            Log.i("BEFORE........", "TEST");

                        } catch (JSONException e) {
                        }

                        // The captcha is read from the field again, and authToken is taken as it
                        // stands now; it is null until some listener has stored one.
                        NetworkRequest postRequest = new LoginRequest(LoginActivity.this, loginUrl, jsonParam, new LoginResponseListener(LoginActivity.this), new LoginRequestErrorListener(LoginActivity.this), captchaInput.getText().toString().trim(), authToken);
                        postRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
                        RequestQueueHolder.getInstance(LoginActivity.this).addToRequestQueue(postRequest);

                    }
                }

            }
        });

        // The first captcha is fetched only when isNetworkAvailable passes; otherwise the screen
        // opens with no captcha and no spinner.
        if (isNetworkAvailable()) {
            requestCaptcha();
        }
    }

    /**
     * Shows the spinner and posts a body holding only the device type; CaptchaResponseListener
     * handles a success and the inline error listener handles a failure.
     */
    final void requestCaptcha() {
        progressDialog.show();

        captchaUrl = "https://api.service.example/v1/registerservice/captcha";
        Log.i("CAPTCHA_URL........", "https://api.service.example/v1/registerservice/captcha");


        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("deviceType", "ANDROID");

        } catch (JSONException e) {
        }


        NetworkRequest postRequest = new CaptchaRequest(this, captchaUrl, jsonParam, new CaptchaResponseListener(LoginActivity.this), new RequestCallbacks.ErrorListener() {
            @Override
            public final void onErrorResponse(NetworkError error) {
                // The spinner is closed first on every failure.
                progressDialog.dismiss();

                if (error.networkResponse != null) {

                    int errorCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(errorCode));

                    // With an HTTP reply, only 401 and 500 show the connection dialog; a 404, for
                    // example, closes the spinner with no message.
                    if (errorCode == 401 || errorCode == 500) {
                        showConnectionError();
                    }


                } else {
                    // A failure with no HTTP reply also shows the dialog.
                    showConnectionError();
                }


            }
        });

        postRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
        RequestQueueHolder.getInstance(LoginActivity.this).addToRequestQueue(postRequest);


    }

    @Override
    public void onBackPressed() {
        // Back always leads to RegistrationActivity and closes this screen, rather than returning
        // to whatever was below it.
        super.onBackPressed();
        Intent regIntent = new Intent(getApplicationContext(), RegistrationActivity.class);
        startActivity(regIntent);
        finish();
    }


    /**
     * Returns true when the mobile or wifi network is connected or still connecting, so a
     * connecting network counts as available.
     */
    public final boolean isNetworkAvailable() {
        getBaseContext();
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check if wifi or mobile network is available or not. If any of them is
        // available or connected then it will return true, otherwise false;
        android.net.NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing network type gives a null state, which matches none of the checks below.
        android.net.NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        android.net.NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        if (mobileState == android.net.NetworkInfo.State.CONNECTED || mobileState == android.net.NetworkInfo.State.CONNECTING || wifiState == android.net.NetworkInfo.State.CONNECTING || wifiState == android.net.NetworkInfo.State.CONNECTED)
            return true;
        // The toast appears only when at least one type reports DISCONNECTED; mobile DISCONNECTED
        // with no wifi info toasts and returns false, while two null states return false silently.
        if (mobileState == android.net.NetworkInfo.State.DISCONNECTED || wifiState == android.net.NetworkInfo.State.DISCONNECTED){
            Toast.makeText(this, getResources().getString(R.string.alert_network), Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }

    /**
     * Shows a non-cancelable error dialog in the saved language; it offers no retry, so the user
     * must press OK.
     */
    public final void showConnectionError() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder
                .setTitle(R.string.dialog_Error);

        builder
                .setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    // Left empty because pressing the button already closes the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
