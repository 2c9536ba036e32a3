/*
 * Shows the signed-in user's warnings in a RecyclerView and reloads them from the server each time
 * the screen resumes. loadWarnings sends an AuthenticatedStringRequest and fills a WarningsAdapter
 * from the response's data.content array, or asks the user to leave when that array is empty. A
 * 401 answer starts a WarningsRefreshRequest whose RefreshResponseListener, given the action
 * "annoucementsList", calls loadWarnings again once the new tokens are saved. A 402 clears the
 * session and opens the login screen. The progress dialog built in onCreate must exist before
 * loadWarnings runs, and the onCreate-then-onResume order provides that.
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
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import o.BaseLanguageActivity;
import o.LoginActivity;
import o.RequestQueueSingleton;
import o.SessionUtils;
import o.WarningsAdapter;
import com.android.volley.Request;
import o.DefaultRetryPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WarningslistActivity extends BaseLanguageActivity {

    /**
     * Holds the activity itself so the anonymous listeners below can build dialogs with it, since
     * inside them this would mean the listener.
     */
    final Context context = this;
    RecyclerView recyclerView;
    /**
     * Starts as an empty array so it is never null before the first response; each successful load
     * replaces it.
     */
    JSONArray warnings =new JSONArray();
    private ProgressDialog progressDialog;
    private WarningsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warningslist);

        final Button btnAck = (Button) this.findViewById(R.id.btn_ack);
        languageHelper().load();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        btnAck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Closing the screen is this button's only action; nothing is sent to the server.
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        // The language preference defaults to "en" when unset. Any other value, compared ignoring
        // case, selects the non-English title and message.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so the user cannot dismiss it while a load is in flight; the success and
        // error listeners dismiss it instead.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning to this screen, for example
        // from the login screen, fetches a fresh list.
        loadWarnings();
    }

    final void loadWarnings(){
        progressDialog.show();
        // Rebuilt on every call from the stored permanetUserId. When that value is missing, the
        // query ends with an empty permUserId.
        url = "https://service.example/v1/registerservice/warnings?permUserId=" +PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("permanetUserId", "");
        Log.i("ACCESSORIES_LIST_URL", url);
        Request stringRequest = new AuthenticatedStringRequest(this, url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final String res = (String) response;
                        try {
                            progressDialog.dismiss();
                            final JSONObject jsonObject = new JSONObject(res);
                            Log.i("###res###", jsonObject.toString());
                            final JSONObject data = jsonObject.getJSONObject("data");
                            Log.i("@@@Data@@", data.toString());
                            // Expects the body shape {"data":{"content":[...]}}. A missing key
                            // throws JSONException and lands in the catch below.
                            warnings = data.getJSONArray("content");
                            Log.i("notificationList", String.valueOf(warnings.length()));
                            // An empty list leaves no reason to stay, so both the OK button and
                            // cancelling the dialog by touching outside it close the activity.
                            if (warnings.length()==0){
                                progressDialog.dismiss();

                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                                dialogBuilder.setTitle(R.string.message);
                                dialogBuilder.setMessage(R.string.norecords_Error).setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                finish();
                                 }
                                 });
                                Dialog dialog = dialogBuilder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else{
                                // A new adapter is built for each non-empty load instead of
                                // updating the old one, so the list mirrors the latest response.
                                adapter = new WarningsAdapter(warnings,WarningslistActivity.this);
                                System.out.println("adapter => "+  (adapter.warnings != null ? adapter.warnings.length() : 0));
                                recyclerView.setAdapter(adapter);
                                WarningsAdapter a = adapter;
                                a.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                        } catch (JSONException ex) {
                            // Logged, and the connection error message is shown. The progress
                            // dialog is already gone and the list keeps whatever it showed before.
                            Log.i("IN ex", ex.getMessage());
                            showConnectionError();
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                if (error.networkResponse != null) {
                    int err = error.networkResponse.statusCode;
                    Log.i("ERROR code ",String.valueOf(err));
                    // On 401, the stored auth and refresh tokens, either of which may be null, are
                    // sent to the refresh endpoint. The "annoucementsList" action makes
                    // RefreshResponseListener call loadWarnings after saving the new tokens. A
                    // failed refresh goes to RefreshErrorListener, which signs the user out.
                    if(err==401){
                        String authtoken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
                        String refreshtoken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);
                        WarningsRefreshRequest refreshjsonObjectRequest = new WarningsRefreshRequest(WarningslistActivity.this, "https://service.example/v1/registerservice/refresh",
                                new RefreshResponseListener(WarningslistActivity.this,"annoucementsList"), new RefreshErrorListener(WarningslistActivity.this),refreshtoken,authtoken);
                        RequestQueueSingleton.getInstance(getApplicationContext()).add(refreshjsonObjectRequest);
                    }
                    else if(err == 402) {
                        // logout the user and clear session variables and redirect it to the login screen.
                        SessionUtils.put("RID", null, getApplicationContext());
                        SessionUtils.put("RNAME", null, getApplicationContext());
                        SessionUtils.put("ATOKEN", null, getApplicationContext());
                        // Launch login screen
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(i);
                    }else if(err == 500) {
                        showConnectionError();
                    }
                }else {
                    showConnectionError();
                }
            }
        });

        // The retry policy is attached before the request is queued. Its first argument works out
        // to 60 * 60 * 1000 = 3,600,000 and its second is 0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 60 * 1000, 0));
        // Adding request to request queue
        RequestQueueSingleton.getInstance(this).add(stringRequest);
    }
    /**
     * Overrides the base activity's version. The dialog is not cancelable, so the back key does
     * not close it, and its OK button does nothing beyond the dialog's default dismissal. Unlike
     * the empty-list dialog, it leaves the activity open.
     */
    @Override
    public void showConnectionError() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.dialog_Error);
       String  message=(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b");
        dialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        Dialog dialog1 = dialogBuilder.create();
        dialog1.show();
    }
}
