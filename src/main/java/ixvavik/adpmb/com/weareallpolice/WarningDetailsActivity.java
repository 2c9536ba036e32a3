/*
 * Shows one warning's date and text, lets the user accept it, and keeps session tokens fresh.
 * onCreate wires the views and buttons, then marks the matching entry in the cached notification
 * list as viewed. onResume, which also follows onNewIntent, calls loadWarningDetails; its reply
 * fills recordId, content and createdTime, which the accept click later sends back. A 401 goes to
 * retryWithRefresh, which stores new tokens and repeats the call named by its from string. A 402,
 * or any error response to the refresh request, clears RID, RNAME and ATOKEN and opens
 * LoginActivity.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.android.volley.Request;
import lib.BaseActivity;
import lib.ErrorDetails;
import o.LoginActivity;
import lib.RequestManager;
import lib.ResponseListeners;
import o.SessionUtils;
import lib.TimeoutRetryPolicy;
import o.WarningAcceptResponseHandler;
import o.WarningRequestErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarningDetailsActivity extends BaseActivity {

    private TextView titleView;
    TextView dateView;
    TextView noteDescView;

    Button acceptButton;

    /**
     * Set only by a successful details load and copied into the accept body; all three are null
     * before the first load completes.
     */
    String recordId;
    String content, createdTime;
    /*
     * url
     * */
    private String detailsUrl, viewUrl, acceptUrl;
    /*
     * Progress dialog
     * */
    private ProgressDialog progressDialog;
    /*
     * Preferences
     * */
    private SharedPreferences prefs;
    private int retryCount = 0;
    private JSONArray messages;
    private JSONObject notificationObject;
    /**
     * Raw text of the notificationArray preference. It is parsed into notificationObject and
     * messages and then written back in onCreate.
     */
    private String notificationArray;
    /**
     * The uk value of the message to mark as viewed, taken from the launching intent.
     */
    private String uniqueKey;
    /**
     * Used in the details URL and passed on to the refresh retry; null if the intent has no
     * WarningId extra.
     */
    private String warningId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_details);
        getSupportActionBar().hide();

        titleView = findViewById(R.id.txtTitleValue);
        dateView = findViewById(R.id.txtDateValue);
        noteDescView = findViewById(R.id.noteDescValue);
        acceptButton = findViewById(R.id.btnAccept);

        // Read here and again in onNewIntent, so later loads use the id from the newest intent.
        warningId = getIntent().getStringExtra("WarningId");
        // This button only closes the screen; it sends nothing to the server.
        Button btnAck = findViewById(R.id.btn_ack);
        btnAck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Accepting reuses the fields filled by the last details load rather than fetching again.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API call request update status to accept.
                acceptUrl = "https://api.service.example/v1/registerservice/warnings";
                Log.i("WARNING_ACCEPT_URL URL", acceptUrl);


                JSONObject params = new JSONObject();


                try {
                    // Android's JSONObject.put removes the key when the value is null, so a field
                    // not yet loaded is simply missing from the body.
                    params.put("content", content);
                    params.put("createdTime", createdTime);
                    params.put("id", recordId);
                    params.put("status", "ACCEPTED");
                    // permUserId is an empty string when no RID preference is stored.
                    params.put("permUserId", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RID", ""));
                } catch (JSONException e) {
                }

                Log.i("Update REQUEST", params.toString());

                AcceptWarningRequest jsonObjectRequest = new AcceptWarningRequest(WarningDetailsActivity.this, acceptUrl, params, new WarningAcceptResponseHandler(WarningDetailsActivity.this), new WarningRequestErrorHandler(WarningDetailsActivity.this));
                jsonObjectRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
                RequestManager.getInstance(WarningDetailsActivity.this).add(jsonObjectRequest);


            }
        });


        progressDialog = new ProgressDialog(this);
        // A language preference equal to en ignoring case, or no preference at all since the
        // default is en, gives the English text. Any other value selects the escaped alternative.
        // The same test picks every localized string in this activity.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so the dialog stays up until one of the dismiss calls in
        // loadWarningDetails runs.
        progressDialog.setCancelable(false);


        uniqueKey = getIntent().getStringExtra("uniqueKey");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        getSupportActionBar().hide();
        // The default is an empty string, so a missing preference skips the update below.
        notificationArray = prefs.getString("notificationArray", "");
        Log.i("@@ NOTIFICATION", notificationArray);

        try {
            // Empty text or the literal string null means nothing is cached, so nothing is parsed
            // or written.
            if (notificationArray.equals("") || notificationArray.isEmpty() || notificationArray.equals("null")) {
            } else {
                notificationObject = new JSONObject(notificationArray);
                // getJSONArray throws when the message key is missing or is not an array. The
                // catch below then leaves the preference untouched.
                messages = notificationObject.getJSONArray("message");
                Log.i("@@ job", String.valueOf(messages.length()));
                Log.i("@@ jobData", String.valueOf(messages));
                // With zero messages nothing is written back.
                if (messages.length() > 0) {
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject jObj = messages.getJSONObject(i);
                        // getString throws if a message has no uk. That ends the loop before the
                        // write-back, so no entry is saved as viewed.
                        String messageId = jObj.getString("uk");
                        Log.i("uk", messageId);
                        // Every entry whose uk equals the key is marked, not only the first. A
                        // null uniqueKey matches nothing, yet the unchanged list is still written
                        // back.
                        if (messageId.equals(uniqueKey)) {
                            // lv is stored as the string true, not as a JSON boolean.
                            jObj.put("lv", "true");
                        }
                        Log.i("@@ updated", String.valueOf(jObj));
                    }
                    notificationObject.put("message", messages);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("notificationArray", notificationObject.toString());
                    // apply writes to disk in the background, but later reads of prefs in this
                    // process see the new string at once.
                    edit.apply();
                }
            }
        } catch (JSONException e) {
            // Any JSON error here skips the write-back silently; the details still load in
            // onResume.
            e.getMessage();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the newest intent, and warningId holds its value.
        setIntent(intent);
        warningId = intent.getStringExtra("WarningId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one after onNewIntent and the return from another
        // screen, so the details are fetched again each time.
        loadWarningDetails(warningId);
    }


    /*
     * Loads the warning details.
     * */
    private void loadWarningDetails(final String warningId) {
        // The dismiss calls are in the empty-result branch, after a record is displayed, on a
        // false success flag, in the JSON error handler, and in the error listener.
        progressDialog.show();
        // warningId is appended as is, without URL encoding. A null id yields the text null in the
        // query.
        this.detailsUrl = "https://api.service.example/v1/registerservice/warnings?id=" + warningId;

        Log.i("WARNING_DETAILS_URL", detailsUrl);

        // WarningDetailsRequest reads ATOKEN when it builds its headers, so a load repeated after
        // retryWithRefresh uses the new token.
        Request stringRequest = new WarningDetailsRequest(this, detailsUrl,
                new ResponseListeners.SuccessListener<String>() {

                    /**
                     * Called when a response is received.
                     */
                    @Override
                    public void onResponse(String response) {


                        try {

                            // A reply that is not a JSON object throws here. The catch then
                            // dismisses the progress dialog and shows the connection error.
                            JSONObject jObj = new JSONObject(response);
                            Log.i("*****response***", jObj.toString());

                            // Only a true success flag fills in the details. getBoolean throws if
                            // the key is missing.
                            if (jObj.getBoolean("success")) {

                                Log.i("*****conversationJob***", jObj.getJSONObject("data").toString());

                                // Display records
                                JSONArray jsonArray = jObj.getJSONObject("data").getJSONArray("content");


                                if (jsonArray.length() == 0) {

                                    progressDialog.dismiss();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(WarningDetailsActivity.this);

                                    builder.setTitle(R.string.message);
                                    builder.setMessage(R.string.norecords_Error).setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new FinishOnClickListener(WarningDetailsActivity.this));

                                    AlertDialog alert = builder.create();
                                    // setCanceledOnTouchOutside(true) also makes the dialog
                                    // cancelable again, overriding setCancelable(false) above. A
                                    // touch outside therefore cancels it and
                                    // FinishOnCancelListener closes the activity.
                                    alert.setCanceledOnTouchOutside(true);
                                    alert.setOnCancelListener(new FinishOnCancelListener(WarningDetailsActivity.this));
                                    alert.show();
                                } else {

                                    // Only the first record in the array is shown; any others are
                                    // ignored.
                                    JSONObject jsonChildNode = jsonArray.getJSONObject(0);

                                    recordId = jsonChildNode.getString("id");
                                    // createdTime is kept as a string and must hold decimal epoch
                                    // milliseconds for Long.parseLong below.
                                    createdTime = jsonChildNode.getString("createdTime");
                                    Log.i("//cretaedTimeStamp////", createdTime);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                                    // Formats in the device's default time zone. For example,
                                    // 86400000 gives 02/01/1970 under UTC, while 0 gives
                                    // 31/12/1969 in any zone west of UTC.
                                    String reportedDate = simpleDateFormat.format(new Date(Long.parseLong(createdTime)));
                                    Log.i("//date////", reportedDate);
                                    dateView.setText(reportedDate);

                                    // Kept for the accept body as well as shown.
                                    content = jsonChildNode.getString("content");
                                    noteDescView.setText(content);
                                    // optString returns an empty string when status is missing.
                                    // The accept button is therefore hidden unless status is
                                    // exactly CREATED, matched case-sensitively.
                                    String status = jsonChildNode.optString("status");
                                    if (status.equals("CREATED")) {
                                        acceptButton.setVisibility(View.VISIBLE);
                                    } else {
                                        acceptButton.setVisibility(View.GONE);
                                    }

                                    progressDialog.dismiss();
                                }
                            } else {
                                // A false success flag is handled the same way as a connection
                                // failure.
                                progressDialog.dismiss();
                                showConnectionError();
                            }

                        } catch (JSONException je) {
                            je.getMessage();
                            progressDialog.dismiss();
                            showConnectionError();
                        }
                    }
                },
                new ResponseListeners.ErrorListener() {

                    @Override
                    public void onErrorResponse(ErrorDetails error) {

                        // Dismissed first, so every path below leaves the dialog closed, including
                        // statuses such as 404 that get no other handling.
                        progressDialog.dismiss();

                        if (error.networkResponse != null) {
                            final int statusCode = error.networkResponse.statusCode;


                            Log.i("ERROR code ", String.valueOf(statusCode));

                            // The session is cleared and LoginActivity started, but this activity
                            // is not finished here.
                            if (statusCode == 402) {
                                SessionUtils.putValue("RID", null, getApplicationContext());
                                SessionUtils.putValue("RNAME", null, getApplicationContext());
                                SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            } else if (statusCode == 401) {

                                ///calling refreshToken
                                progressDialog.dismiss();
                                // On success the refresh reruns loadWarningDetails with the same
                                // id, and a further 401 starts another refresh.
                                retryWithRefresh("generalDetails", warningId);

                            } else if (statusCode == 500) {

                                progressDialog.dismiss();
                                showConnectionError();
                            }

                        } else {

                            progressDialog.dismiss();
                            showConnectionError();
                        }


                    }
                });
        stringRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
        RequestManager.getInstance(this).add(stringRequest);

    }

    /**
     * Shows a non-cancelable error dialog whose only button closes it, leaving the user on this
     * screen. MarkViewedErrorListener also calls it.
     */
    public final void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b").setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            // An empty handler is enough, since clicking a positive button dismisses an
            // AlertDialog by default.
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Exchanges the stored tokens for new ones, then repeats the call named by from.
     * generalDetails reloads the details and notificationViewUpdate re-sends the mark-as-viewed
     * post for warningId. Any other value only saves the tokens. Called on a 401 from the details
     * error listener and from MarkViewedErrorListener.
     */
    public final void retryWithRefresh(final String from, final String warningId) {

        // Both tokens default to null when absent and are fixed into the request when it is built.
        String token = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);

        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(this, "https://api.service.example/v1/registerservice/refresh", new ResponseListeners.SuccessListener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);
                    // has is checked first, so a reply without success reaches the else branch
                    // instead of throwing.
                    if (jObj.has("success") && jObj.getBoolean("success")) {


                        JSONObject dataObject = jObj.getJSONObject("data");
                        // Both new tokens are saved before the repeated call is queued, and that
                        // call reads ATOKEN when it builds its headers.
                        SessionUtils.putValue("ATOKEN", dataObject.getString("authToken"), getApplicationContext());
                        SessionUtils.putValue("refreshToken", dataObject.getString("refreshToken"), getApplicationContext());

                        // from is compared ignoring case, so GeneralDetails also matches.
                        if (from.equalsIgnoreCase("generalDetails")) {
                            loadWarningDetails(warningId);
                        } else if (from.equalsIgnoreCase("notificationViewUpdate")) {
                            viewUrl = "https://api.service.example/v1/registerservice/conversation/user/view";
                            Log.i("VIEW URL", viewUrl);
                            JSONObject params = new JSONObject();
                            try {
                                params.put("type", "conversation");
                                params.put("viewed", true);

                                JSONArray arr = new JSONArray();
                                // warningId must be a decimal integer string, so 42 is sent as the
                                // number 42 in ids. Integer.parseInt throws NumberFormatException
                                // for anything else.
                                arr.put(Integer.parseInt(warningId));


                                params.put("ids", arr);
                            } catch (JSONException e) {
                            }

                            // A 401 from this post reaches MarkViewedErrorListener, which calls
                            // retryWithRefresh again with the same from and id.
                            MarkViewedRequest updateRequest = new MarkViewedRequest(WarningDetailsActivity.this, viewUrl, params, new ViewResponseListener(WarningDetailsActivity.this), new MarkViewedErrorListener(WarningDetailsActivity.this, warningId));
                            updateRequest.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
                            RequestManager.getInstance(WarningDetailsActivity.this).add(updateRequest);
                        }
                    } else {
                        // Reached when success is missing or false. A missing errorCode throws and
                        // is swallowed by the catch, and only errorCode 402 signs the user out.
                        if (jObj.getString("errorCode").equals("402")) {
                            SessionUtils.putValue("RID", null, getApplicationContext());
                            SessionUtils.putValue("RNAME", null, getApplicationContext());
                            SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                }


            }
        }, new ResponseListeners.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorDetails error) {
                // Every outcome here, whatever the status or with no response at all, clears RID,
                // RNAME and ATOKEN and opens LoginActivity. The branches differ only in whether
                // the status is logged.
                if (error.networkResponse != null) {
                    final int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));
                    if (statusCode == 402) {
                        SessionUtils.putValue("RID", null, getApplicationContext());
                        SessionUtils.putValue("RNAME", null, getApplicationContext());
                        SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else if (statusCode == 500) {

                        SessionUtils.putValue("RID", null, getApplicationContext());
                        SessionUtils.putValue("RNAME", null, getApplicationContext());
                        SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);

                    } else {
                        SessionUtils.putValue("RID", null, getApplicationContext());
                        SessionUtils.putValue("RNAME", null, getApplicationContext());
                        SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    SessionUtils.putValue("RID", null, getApplicationContext());
                    SessionUtils.putValue("RNAME", null, getApplicationContext());
                    SessionUtils.putValue("ATOKEN", null, getApplicationContext());

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, refreshToken, token);
        RequestManager.getInstance(getApplicationContext()).add(refreshTokenRequest);
    }


}
