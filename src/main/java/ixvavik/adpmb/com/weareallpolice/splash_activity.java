/*
 * Shows a splash screen, checks the installed app version against the server and then sends the
 * user to the next screen. onCreate applies the saved language, loads three images with Glide and,
 * when mobile or wifi is connected or connecting, sends one request whose JSON reply decides the
 * path. If the server has a newer version flagged as a forced update, the screen clears the stored
 * token and registration id, offers the Play Store and closes when that dialog goes away. Any
 * other parsed reply posts a delayed message to handler. handler reads saved preferences, opens
 * registration, login or the report screen, and finishes the splash.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import core.ApiStringRequest;
import core.BaseActivity;
import com.android.volley.Request;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import o.LoginActivity;
import o.MainApplication;
import o.RegistrationActivity;
import o.ReportActivity;
import core.RequestError;
import core.RequestRetryPolicy;
import core.ResponseCallbacks;
import o.SessionUtils;
import core.VolleySingleton;

public class splash_activity extends BaseActivity {

    /**
     * Keeps a reference to the activity so the anonymous listeners below can build dialogs with
     * it, since inside them `this` is the listener.
     */
    final Context context = this;
    /**
     * Stays null if the package lookup in onCreate throws. The success callback compares it with
     * the server version.
     */
    Integer versionCode;
    private ImageView splashImage;
    ProgressDialog progressDialog;
    private ImageView txtImage;
    private ImageView bottomLogo;
    /**
     * Built only on the connected path of onCreate and used once, as the request URL.
     */
    private String forceUpdateUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is read before setContentView, so whatever setLocale sets is in place when
        // the layout is inflated. A missing key falls back to "en".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash_activity.this);
        String lang = prefs.getString("language","en");
        MainApplication.setLocale(splash_activity.this,lang);

        this.setContentView(R.layout.splash_activity);

        // Stores the app code in the session. getHeaders later reads the "APP_CODE" key from
        // default preferences for the request header.
        SessionUtils.setValue("APP_CODE", "YOUR_APP_CODE", getApplicationContext());
        progressDialog = new ProgressDialog(this);
        // Any language that compares equal to "en", ignoring case, gets the English title. Every
        // other value gets the non-English text.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." :"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // The dialog can't be dismissed by the user. It closes only when a callback dismisses it
        // or onDestroy cancels it.
        progressDialog.setCancelable(false);

        splashImage = (ImageView) findViewById(R.id.splashImage);
        txtImage = (ImageView) findViewById(R.id.txtimage);
        bottomLogo = (ImageView) findViewById(R.id.bottimlogo);


        Glide.with(context).load(R.drawable.wepolice).diskCacheStrategy(DiskCacheStrategy.ALL).into(splashImage);
        Glide.with(context).load(R.drawable.splashtext).diskCacheStrategy(DiskCacheStrategy.ALL).into(txtImage);
        Glide.with(context).load(R.drawable.splash).diskCacheStrategy(DiskCacheStrategy.ALL).into(bottomLogo);

        getSupportBar().hide();
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode =pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }


        getBaseContext();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network types 0 and 1 are mobile and wifi; a type the device lacks has no state
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo gives a null state, which matches none of the checks below.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        // Either network counts if it is connected or still connecting. For example, wifi
        // CONNECTING with mobile DISCONNECTED still sends the request.
        if (
                mobileState == NetworkInfo.State.CONNECTED ||
                        mobileState == NetworkInfo.State.CONNECTING ||
                        wifiState == NetworkInfo.State.CONNECTING ||

                        wifiState == NetworkInfo.State.CONNECTED) {
            forceUpdateUrl = "https://service.example/v1/registerservice/app";
            // Appends the query "?platform=ANDROID" to the base URL.
            forceUpdateUrl = String.format(forceUpdateUrl + "?platform=%1$s" , "ANDROID");
            Log.i("FORCEUPDATE_URL",forceUpdateUrl);
            progressDialog.show();
            // The leading 0 matches Volley's Request.Method.GET value.
            Request<String> api = new ApiStringRequest(0,forceUpdateUrl,
                    new ResponseCallbacks.SuccessListener() {
                        @Override
                        public final void onResponse(Object response) {
                            // The body must be a JSON object with a "data" object holding
                            // "version" and "forceUpdate". A missing key or malformed JSON ends in
                            // the JSONException branch.
                            String s = (String) response;
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                JSONObject jData = jsonObj.getJSONObject("data");
                                Log.i("FORCE UPDATE DATA",jData.toString());

                                String server_Version = jData.getString("version");
                                Log.i("server_Version",server_Version);

                                // With org.json, getString also returns the text form of a
                                // boolean, so a JSON true reads as "true".
                                String server_force_update = jData.getString("forceUpdate");
                                Log.i("server_forceUpdate",server_force_update);

                                // The version string is parsed as a double and compared with the
                                // integer versionCode. For example, installed 12 against server
                                // "13" gives 12 < 13.0 and takes the update branch, while server
                                // "12" does not. A non-numeric version throws
                                // NumberFormatException, which the JSONException catch does not
                                // handle.
                                if(versionCode < Double.parseDouble(server_Version)) {
                                    // Only the exact lowercase string "true" forces the update.
                                    // "True" or "false" fall through to the normal delayed route.
                                    if(server_force_update.equals("true")) {
                                        // The token and registration id are cleared before the
                                        // dialog, so even a user who leaves the store unused has
                                        // no stored session afterwards.
                                        SessionUtils.setValue("ATOKEN", null, getApplicationContext());
                                        SessionUtils.setValue("RID",null,getApplicationContext());
                                        Log.i("Go store","");
                                        progressDialog.dismiss();

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle(R.string.message);
                                        builder.setMessage(R.string.forceupdate_confirmation)
                                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        final String appPackageName = "ixvavik.adpmb.com.weareallpolice";
                                                        String url = "https://play.google.com/store/apps/details?id="+appPackageName;
                                                        // Prefer the Play Store app when it is installed
                                                        try {
                                                            // Throws when the store package is absent, leaving
                                                            // the web URL in place.
                                                            getPackageManager().getPackageInfo("com.android.vending", 0);
                                                            url = "market://details?id="+appPackageName;
                                                        } catch(Exception e) {
                                                        }
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                        // NEW_TASK opens the store in its own task rather
                                                        // than on top of the splash.
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                                        startActivity(intent);
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        alert.setCanceledOnTouchOutside(false);
                                        // getButton returns the button only after show() has
                                        // created the dialog's views, so this must follow
                                        // alert.show().
                                        alert.getButton(alert.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_alert));
                                        // Pressing the button also dismisses the dialog, so both
                                        // that and backing out of it end in finish().
                                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                finish();
                                            }
                                        });

                                    }else {
                                        // what is 1000 and the delay is 1000 ms. handleMessage
                                        // ignores what. The progress dialog is left showing here
                                        // and is cancelled in onDestroy after the handler calls
                                        // finish().
                                        handler.sendEmptyMessageDelayed(1000, 1000);
                                    }
                                }else{
                                    handler.sendEmptyMessageDelayed(1000, 1000);
                                }

                            }catch (JSONException e) {
                                progressDialog.dismiss();
                                showConnectionError();
                            }
                        }
                    },
                    new ResponseCallbacks.ErrorListener() {
                        @Override
                        public final void onErrorResponse(RequestError error) {
                            // A null networkResponse means no HTTP reply arrived, such as on a
                            // timeout or a failed connection.
                            if (error.networkResponse != null) {
                                progressDialog.dismiss();
                                int customCode = error.networkResponse.statusCode;

                                Log.i("ERROR code ",String.valueOf(customCode));
                                // A 401 clears the stored registration id, name and token and
                                // opens login. Status codes other than 401 and 500 only dismiss
                                // the progress dialog.
                                if(customCode==401){
                                    SessionUtils.setValue("RID",null,getApplicationContext());
                                    SessionUtils.setValue("RNAME",null,getApplicationContext());
                                    SessionUtils.setValue("ATOKEN", null, getApplicationContext());
                                    Intent i=new Intent(getApplicationContext(),LoginActivity.class);
                                    startActivity(i);
                                }else if(customCode==500) {
                                    showConnectionError();
                                }
                            } else {
                                progressDialog.dismiss();
                                showConnectionError();
                            }
                        }
                    })
            {
                @Override
                public Map<String, String> getParams() {

                    // The GET request sends no form parameters.
                    Map<String, String> params1 = new HashMap<String, String>();
                    return params1;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // An absent "APP_CODE" preference sends an empty header value.
                    params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                    params.put("deviceType","ANDROID");
                    return params;
                }
            };

            int socketTimeout = 3600000; // one hour, in milliseconds
            // The one-hour timeout is passed with 0 as the second argument.
            RequestRetryPolicy policy = new RequestRetryPolicy(socketTimeout, 0);

            api.setRetryPolicy(policy);
            // Volley delivers the listeners on the main thread, so they can touch the dialogs
            // directly.
            VolleySingleton.getInstance(splash_activity.this).add(api);
        }else if (mobileState == NetworkInfo.State.DISCONNECTED ||
                wifiState == NetworkInfo.State.DISCONNECTED) {
            Toast.makeText(this, getResources().getString(R.string.alert_network),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Routes the user once the version check passes. Every branch ends in finish(), so the splash
     * never stays on the back stack.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A missing "RID" means no registration, so the user is sent to registration first.
            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RID", null) == null) {
                Intent i = new Intent(getBaseContext(), RegistrationActivity.class);
                startActivity(i);
            } else if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("tndCValue", "").equals("false")) {
                SessionUtils.setValue("RID", null, getApplicationContext());
                SessionUtils.setValue("RNAME", null, getApplicationContext());
                SessionUtils.setValue("ATOKEN", null, getApplicationContext());
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);

            }
            else {
                Intent i = new Intent(getApplicationContext(), ReportActivity.class);
                // The extras copy the stored id, name and token, with "" for any that are missing.
                i.putExtra("RID", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RID", ""));
                i.putExtra("RNAME", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RNAME", ""));
                i.putExtra("ATOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));
                startActivity(i);
            }
            finish();
        }
    };

    @Override
    public void onDestroy() {


        super.onDestroy();

        // Cancelling a dialog that is still showing keeps its window from outliving the destroyed
        // activity. This covers the delayed-route case where the dialog was never dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    /**
     * Used when the reply can't be parsed or the request fails with a 500 or with no HTTP reply.
     * The dialog only informs and doesn't retry.
     */
    public final void showConnectionError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.dialog_Error);
        // The message and button text follow the same "en" comparison as the progress dialog.
        alertDialogBuilder
                .setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!": "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" :"\u0645\u0648\u0627\u0641\u0642",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The button only closes the dialog
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
