/*
 * Loads the signed-in user's accessories list from the server each time the screen resumes and
 * shows it in a RecyclerView through AccessoriesAdapter. If the list is empty, a message dialog
 * appears and closing it finishes the activity. onCreate must run first because it builds the
 * progress dialog that loadAccessories shows and that every response path dismisses. On HTTP 401,
 * a token refresh request is sent with the stored tokens; on success the new tokens are saved and
 * loadAccessories runs again. Status 402 and some refresh failures clear the session keys and open
 * LoginActivity, while unparseable replies, missing responses and status 500 show a
 * connection-error dialog.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.HashMap;
import java.util.Map;

import o.AccessoriesAdapter;
import o.BaseLanguageActivity;
import o.DefaultRetryPolicy;
import o.ErrorResponse;
import o.Listeners;
import o.LoginActivity;
import com.android.volley.Request;
import o.RequestQueueSingleton;
import o.SessionUtils;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessorieslistActivity extends BaseLanguageActivity {

    RecyclerView recyclerView;
    private AccessoriesAdapter adapter;
    /**
     * Starts empty and is replaced by the parsed "content" array on every successful load; the
     * adapter is built from this array.
     */
    JSONArray contentArray = new JSONArray();
    private String url;
    /**
     * Holds the activity for use inside anonymous listeners, where "this" would be the listener
     * rather than the activity; the empty-list dialog is built with it.
     */
    final Context context = this;
    /**
     * Created once in onCreate, shown at the start of each load and dismissed on the success and
     * error paths, so onCreate must have run before loadAccessories.
     */
    private ProgressDialog progressDialog;
    private LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle paramBundle) {

        super.onCreate(paramBundle);
        setContentView(R.layout.activity_accessorieslist);
        Button back = (Button) findViewById(R.id.btn_ack);
        getSupportBar().hide();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        back.setOnClickListener(v -> finish());
        progressDialog = new ProgressDialog(this);

        // The stored "language" preference picks the text: a missing value defaults to "en", and
        // because compareToIgnoreCase returns 0 for a case-insensitive match, "EN" also selects
        // the English title while any other value selects the other string.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        // The dialog cannot be closed by the user, so it stays up until one of the response
        // callbacks calls dismiss().
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list whenever the user comes back
        // to this screen, for example after LoginActivity.
        loadAccessories();

    }

    final void loadAccessories() {

        progressDialog.show();

        // The user id comes from the "permanetUserId" preference; if it is missing, the query
        // parameter is sent with an empty value.
        url = "https://api.portal.example/v1/registerservice/accessoriesandhonors?permUserId=" + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("permanetUserId", "");
        Log.i("ACCESSORIES_LIST_URL", url);


        Request request = new StringRequest(Request.Method.GET, url,
                new Listeners.SuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {



                        JSONObject object;
                        try {
                            // Dismissing before parsing closes the progress dialog even when a
                            // later getJSONObject or getJSONArray call throws.
                            progressDialog.dismiss();
                            object = new JSONObject(result);
                            Log.i("###res###", object.toString());
                            // The reply must have the shape {"data":{"content":[...]}}; a missing
                            // key or a non-JSON body throws JSONException and leads to the
                            // connection-error dialog.
                            JSONObject dataObj = object.getJSONObject("data");
                            Log.i("@@@Data@@", dataObj.toString());
                            contentArray =dataObj.getJSONArray("content");

                            Log.i("notificationList", String.valueOf(contentArray.length()));

                            // An empty "content" array produces a no-records dialog instead of an
                            // empty list.
                            if(contentArray.length()==0){
                                progressDialog.dismiss();
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setTitle(R.string.message);
                                alertDialog.setMessage(R.string.norecords_Error)
                                        .setCancelable(false)
                                        .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                Dialog dialog = alertDialog.create();
                                // Besides the OK button, touching outside the dialog cancels it,
                                // and the cancel listener below also finishes the activity, so
                                // every way of closing it leaves the screen.
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }else{
                                // A new adapter is built from the whole array on each load, so a
                                // reload replaces the previous list instead of appending to it.
                                adapter = new AccessoriesAdapter(contentArray, AccessorieslistActivity.this);
                                System.out.println("adapter => " + (adapter.accessories != null ? adapter.accessories.length() : 0));
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            // A parse failure is logged and the connection error message is shown.
                            Log.i("IN ex", e.getMessage());
                            showConnectionError();
                        }

                    }
                },
                new Listeners.ErrorListener() {
                    @Override
                    public void onErrorResponse(ErrorResponse error) {
                        // The progress dialog is closed before the status code is examined, so it
                        // is hidden on every error branch, including the 401 refresh path.
                        progressDialog.dismiss();
                        // A missing networkResponse means no HTTP status was received, and that
                        // case shows the connection-error dialog.
                        if (error.networkResponse != null) {
                            int code = error.networkResponse.statusCode;
                            Log.i("ERROR code ", String.valueOf(code));
                            // For 401 the stored auth and refresh tokens are read into final
                            // locals (defaulting to null) so that the refresh request's getHeaders
                            // can send them.
                            if (code == 401) {
                                final String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
                                final String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);

                                final StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.portal.example/v1/registerservice/refresh", new Listeners.SuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        try {
                                            JSONObject jsonObj = new JSONObject(response);
                                            // The refresh counts as successful only when "success"
                                            // is present and true; otherwise the else branch
                                            // checks "errorCode".
                                            if (jsonObj.has("success") && jsonObj.getBoolean("success")) {
                                                JSONObject jsonData = jsonObj.getJSONObject("data");
                                                String authToken = jsonData.getString("authToken");
                                                String refreshToken = jsonData.getString("refreshToken");

                                                // The new tokens are saved under the same key names
                                                // that the main request's headers read, so the
                                                // reload that follows sends the refreshed auth
                                                // token.
                                                SessionUtils.save("ATOKEN", authToken, getApplicationContext());
                                                SessionUtils.save("refreshToken", refreshToken, getApplicationContext());
                                                if ("annoucementsList".equalsIgnoreCase("notificationViewUpdate")) {

                                                } else if ("annoucementsList".equalsIgnoreCase("annoucementsList")) {
                                                    loadAccessories();
                                                }

                                            } else {
                                                // A refresh failure with errorCode "402" ends the
                                                // session. Any other code does nothing. If errorCode
                                                // is missing, the exception is handled below.
                                                String errorCde = jsonObj.getString("errorCode");
                                                if (errorCde.equals("402")) {
                                                    // Logging out here saves null for RID, RNAME and
                                                    // ATOKEN and then starts LoginActivity; this
                                                    // activity is not finished.
                                                    SessionUtils.save("RID", null, getApplicationContext());
                                                    SessionUtils.save("RNAME", null, getApplicationContext());
                                                    SessionUtils.save("ATOKEN", null, getApplicationContext());
                                                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                                    startActivity(i);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            //JSON response not in valid format
                                            showConnectionError();
                                        }
                                    }
                                }, new Listeners.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(ErrorResponse error) {
                                        // When the refresh call itself fails, a 402, a 500 or a
                                        // missing response all log the user out. Any other status
                                        // code does nothing, and because the progress dialog was
                                        // already dismissed, the screen stays empty.
                                        if (error.networkResponse != null) {
                                            int code = error.networkResponse.statusCode;
                                            Log.i("ERROR code ", String.valueOf(code));
                                            if (code == 402) {
                                                SessionUtils.save("RID", null, getApplicationContext());
                                                SessionUtils.save("RNAME", null, getApplicationContext());
                                                SessionUtils.save("ATOKEN", null, getApplicationContext());
                                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                                startActivity(i);
                                            } else if (code == 500) {
                                                SessionUtils.save("RID", null, getApplicationContext());
                                                SessionUtils.save("RNAME", null, getApplicationContext());
                                                SessionUtils.save("ATOKEN", null, getApplicationContext());
                                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                                startActivity(i);
                                            }
                                        } else {
                                            SessionUtils.save("RID", null, getApplicationContext());
                                            SessionUtils.save("RNAME", null, getApplicationContext());
                                            SessionUtils.save("ATOKEN", null, getApplicationContext());
                                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(i);
                                        }
                                    }
                                }) {
                                    @Override
                                    public Map<String, String> getParams() {
                                        return new HashMap<>();
                                    }

                                    // Either token header may carry null if the preference was
                                    // missing when the 401 arrived.
                                    public Map<String, String> getHeaders() {
                                        HashMap<String, String> headers = new HashMap<>();
                                        headers.put("Content-Type", "application/json; charset=utf-8");
                                        headers.put("X-REFRESH-TOKEN", refreshToken);
                                        headers.put("X-AUTH-TOKEN", authToken);
                                        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                                        headers.put("deviceType", "ANDROID");
                                        return headers;
                                    }
                                };
                                // The refresh request goes on the shared queue obtained with the
                                // application context.
                                RequestQueueSingleton.getInstance(getApplicationContext()).add(stringRequest);
                            } else if (code == 402) {
                                SessionUtils.save("RID", null, getApplicationContext());
                                SessionUtils.save("RNAME", null, getApplicationContext());
                                SessionUtils.save("ATOKEN", null, getApplicationContext());
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);
                            } else if (code == 500) {
                                showConnectionError();
                            }
                        } else {
                            showConnectionError();
                        }

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("deviceType", "ANDROID");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(900000 * 4, 0));
        RequestQueueSingleton.getInstance(this).add(request);
    }

    @Override
    public final void showConnectionError() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AccessorieslistActivity.this);
        alertDialog.setTitle(R.string.dialog_Error);
        alertDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
