/*
 * Shows the details of one accessory or honor item fetched from the backend, and lets the user
 * mark it as received. onCreate reads the intent extras, wires the buttons, builds the progress
 * dialog and flags the matching stored notification as viewed. Every onResume then issues a GET
 * for the current accessoryId and fills the views from the first returned item. An HTTP 401 on
 * that GET sends the flow through refreshTokenAndRetry, which saves new tokens and repeats the
 * GET. A 402 clears the session values and opens LoginActivity. All requests go through the shared
 * RequestQueueManager queue and read their header tokens from the default SharedPreferences.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import o.AcceptResponseHandler;
import o.AccessoryErrorHandler;
import o.ApiCallbacks;
import o.ApiError;
import com.android.volley.Request;
import o.BaseActivity;
import o.JsonObjectRequest;
import o.LoginActivity;
import o.RequestQueueManager;
import o.RetryPolicy;
import o.SessionUtils;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one accessory or honor item, identified by the "AccessoryId" extra, and lets the user
 * acknowledge receiving it. On creation and on a new intent it also flags the stored
 * notification whose key matches the "uniqueKey" extra as viewed.
 */
public class AccessoryDetailsActivity extends BaseActivity {

    /**
     * Filled only by a successful details load: typeValue gets the item name in the current
     * language and dateValue gets the formatted creation date.
     */
    TextView typeValue, dateValue;
    private TextView titleValue,noteDescValue;
    /**
     * Hidden when the loaded item's userAcknowledgementStatus is RECEIVED and shown otherwise; its
     * click sends the acknowledgement PUT.
     */
    Button acceptButton;
    private TextView receivedType;
    /**
     * notificationArray holds the raw JSON text of the stored notifications, and uniqueKey is the
     * intent extra that picks which stored entry to flag as viewed.
     */
    private  String notificationArray, uniqueKey;
    private  SharedPreferences prefs;
    /**
     * Parsed working copies used only inside markNotificationViewed; messages is the "message"
     * array of notificationJson and is edited in place.
     */
    private  JSONObject notificationJson;
    private  JSONArray messages;
    private String viewUrl;
    private String acceptUrl;
    /**
     * Not cancelable by the user, so only the dismiss calls in the response and error listeners
     * close it.
     */
    private ProgressDialog progressDialog;
    private int queueItemIndex=0;
    String pendingAccessoryId,createdTime,itemId;
    /**
     * Set from the "AccessoryId" extra in onCreate and onNewIntent. onResume uses it to load the
     * details, the accept button sends it as the id in the PUT body, and a 401 on the details GET
     * passes it to the token refresh.
     */
    String accessoryId;
    ImageView typeIcon;
    private String requestUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory_details);
        getSupportActionBar().hide();
        titleValue = findViewById(R.id.txtTitleValue);
        dateValue = findViewById(R.id.txtDateValue);
        noteDescValue = findViewById(R.id.noteDescValue);
        acceptButton = findViewById(R.id.btnAccept);
        typeIcon = findViewById(R.id.typeIcon);
        receivedType = findViewById(R.id.recivedType);
        typeValue = findViewById(R.id.typeValue);
        Button backButton = findViewById(R.id.btn_ack);
        Intent intent = getIntent();
        // If the extra is absent this is null, and loadAccessoryDetails then appends the text
        // "null" to the query string.
        accessoryId = intent.getStringExtra("AccessoryId");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends a PUT whose body has the current accessoryId and the status RECEIVED, for example
        // {"id":"42","userAcknowledgementStatus":"RECEIVED"}. Its response and error are handled
        // by AcceptResponseHandler and AccessoryErrorHandler, which receive this activity.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptUrl = "https://api.backend.example/v1/registerservice/accessoriesandhonors/useracknowledgement";
                Log.i("Accessory Accept URL", acceptUrl);
                JSONObject accountObj = new JSONObject();
                try {
                    // accessoryId is read when the button is clicked, not when the listener is
                    // created, so a value replaced by onNewIntent is the one that is sent.
                    accountObj.put("id",accessoryId);
                    accountObj.put("userAcknowledgementStatus", "RECEIVED");
                } catch (JSONException e) {
                }
                Log.i("Update REQUEST", accountObj.toString());
                // 2 = PUT
                Request jsonReq = new JsonObjectRequest(Request.Method.PUT, acceptUrl, accountObj,
                        new AcceptResponseHandler(AccessoryDetailsActivity.this),
                        new AccessoryErrorHandler(AccessoryDetailsActivity.this)) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        // The queue calls this when it sends the request, and the token is read
                        // from preferences at that moment rather than being captured when the
                        // listener was set up. A missing value is sent as an empty string.
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", (""))); // add headers
                        headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", (""))); // add headers
                        // The accept PUT and the view POST add a deviceType header. The details
                        // GET does not.
                        headers.put("deviceType", "ANDROID");
                        return headers;
                    }
                };
                // The same RetryPolicy arguments are used for all four requests this class builds.
                jsonReq.setRetryPolicy(new RetryPolicy(3600000, 0));
                // The queue is obtained through RequestQueueManager.getInstance with this
                // activity, and the request runs asynchronously. The click returns immediately and
                // the views are not changed here.
                RequestQueueManager.getInstance(AccessoryDetailsActivity.this).add(jsonReq);
            }
        });
        // The progress dialog must be built in onCreate. onResume calls progressDialog.show()
        // each time, so it must never be null by then.
        progressDialog = new ProgressDialog(this);
        // The language preference defaults to "en", and compareToIgnoreCase makes "EN" count as
        // English too. Any other stored value selects the non-English title, and the same test
        // picks the message text on the next line.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ?"Please Wait..":"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading...": "جاري التحميل");
        progressDialog.setCancelable(false);
        // Read before markNotificationViewed below, which compares each stored entry's "uk" value
        // against it. A missing extra leaves it null, so no entry matches.
        uniqueKey = getIntent().getStringExtra("uniqueKey");
        // prefs has to be assigned before markNotificationViewed runs, because that method reads
        // and writes through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        getSupportActionBar().hide();
        markNotificationViewed();
    }

    /**
     * Flags the stored notification whose key matches uniqueKey as viewed. Called from onCreate
     * and from onNewIntent.
     */
    private void markNotificationViewed() {
        // The empty default means nothing has been stored under "notificationArray" yet.
        notificationArray = prefs.getString("notificationArray","");
        Log.i("@@ NOTIFICATION",notificationArray);
        try {
            // An empty string means no notifications have been stored yet. The literal "null" is
            // treated as nothing to update.
            if(!notificationArray.equals("") && !notificationArray.isEmpty()) {
                    // The stored text "null" ends the method before any parsing.
                    if(notificationArray.equals("null")){
                        return;
                    }
                // The stored text must be a JSON object with a "message" array. If it is not valid
                // JSON or lacks the key, a JSONException jumps to the catch and nothing is written
                // back.
                notificationJson = new JSONObject(notificationArray);
                messages = notificationJson.getJSONArray("message");
                Log.i("@@ job",String.valueOf(messages.length()));
                Log.i("@@ jobData",String.valueOf(messages));
                if(messages.length()>0) {
                    // For example, with stored {"message":[{"uk":"a1"},{"uk":"b2"}]} and uniqueKey
                    // "b2", only the second entry gains "lv":"true". The whole object is then
                    // saved again.
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject notificationData = messages.getJSONObject(i);
                        // getString throws if an entry has no "uk". The loop then stops before the
                        // write-back, so no entry is saved as viewed, including earlier matches.
                        String yourJsonString = notificationData.getString("uk");
                        Log.i("uk",yourJsonString);
                        if(yourJsonString.equals(uniqueKey)){
                            // The flag is stored as the string "true", not a boolean. Every entry
                            // with a matching key is flagged, so duplicate keys are all marked.
                            notificationData.put("lv","true");
                        }
                        Log.i("@@ updated",String.valueOf(notificationData));
                    }
                    // getJSONObject returns the stored element itself, so the loop has already
                    // changed messages in place. Putting it back and saving the whole object
                    // persists those changes.
                    notificationJson.put("message",messages);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("notificationArray", notificationJson.toString());
                    // apply writes asynchronously, and the in-memory preferences show the new
                    // value at once.
                    editor.apply();
                }
            }
        } catch (JSONException e) {
            // The exception is swallowed, so a malformed store leaves preferences as they were and
            // the screen still loads.
            e.getMessage();
        }
    }
    @Override
    public void onNewIntent(Intent intent) {;
        super.onNewIntent(intent);
        setIntent(intent);//must store the new intent unless getIntent() will return the old one
        // Both extras are replaced before marking. The onResume that follows a new intent then
        // reloads the details for the new accessoryId.
        accessoryId = intent.getStringExtra("AccessoryId");
        uniqueKey = intent.getStringExtra("uniqueKey");
        markNotificationViewed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another activity. Each time it shows the
        // progress dialog and fetches the item again, so the views reflect the server's current
        // acknowledgement status.
        loadAccessoryDetails(accessoryId);
    }

    /**
     *                 Loads accessory details
     */
    private void loadAccessoryDetails(final String accessoryId) {
        // The dialog stays up until one of the listener branches below dismisses it.
        progressDialog.show();
        requestUrl = "https://api.backend.example/v1/registerservice/accessoriesandhonors?id=" + accessoryId;
        Log.i("ACCESSORY_DETAILS_URL", requestUrl);
        // 0 = GET
        Request jsonObjectRequest = new StringRequest(Request.Method.GET, requestUrl,
                new ApiCallbacks.SuccessListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObj;
                        JSONArray loadAccessoryDetailArr;
                        try {
                            jsonObj = new JSONObject(response);
                            Log.i("*****response***",jsonObj.toString());
                            // getBoolean throws if "success" is missing. The empty catch then
                            // leaves the progress dialog showing.
                            boolean success = jsonObj.getBoolean("success");
                            if(success){
                                Log.i("*****conversationJob***",jsonObj.getJSONObject("data").toString());
                                // The item list is expected under data.content. An empty list is
                                // treated as "no record".
                                loadAccessoryDetailArr = jsonObj.getJSONObject("data").getJSONArray("content");
                                // With no records the activity shows a message and then finishes,
                                // both on OK and on cancel.
                                if (loadAccessoryDetailArr.length() == 0) {
                                    progressDialog.dismiss();
                                    final AccessoryDetailsActivity accessoryDetailsActivity = AccessoryDetailsActivity.this;
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(accessoryDetailsActivity);
                                    builder1.setTitle(R.string.message);
                                    builder1.setMessage(R.string.norecords_Error)
                                            .setCancelable(false)
                                            .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ?"OK":"موافق", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    accessoryDetailsActivity.finish();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    // Enabling touch-outside cancel also makes the dialog
                                    // cancelable again despite setCancelable(false). An outside
                                    // tap or the back key therefore reaches the cancel listener,
                                    // which finishes the activity the same way OK does.
                                    alert11.setCanceledOnTouchOutside(true);
                                    alert11.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            accessoryDetailsActivity.finish();
                                        }
                                    });
                                    alert11.show();
                                } else {
                                    progressDialog.dismiss();
                                    // Only the first element is shown, even if the response
                                    // contains more than one.
                                    JSONObject job = loadAccessoryDetailArr.getJSONObject(0);
                                    itemId = job.getString("id");
                                    createdTime = job.getString("createdTime");
                                    Log.i("//cretaedTimeStamp////",createdTime);
                                    // createdTime is taken as epoch milliseconds. For example,
                                    // "86400000" formats to "02/01/1970" in a UTC time zone. The
                                    // device's default time zone decides the day shown.
                                    String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(createdTime)));
                                    Log.i("//date////",currentDate);
                                    dateValue.setText(currentDate);
                                    // optString returns "" for a missing type, so an absent or
                                    // unknown type falls through to the default icon.
                                    if(job.optString("type").equals("GIFT")){
                                        typeIcon.setImageResource(R.drawable.gift_icon);
                                    }else if(job.optString("type").equals("CERTIFICATE")){
                                        typeIcon.setImageResource(R.drawable.attendedcertificate);
                                    }else if(job.optString("type").equals("ACCESSORIES")){
                                        typeIcon.setImageResource(R.drawable.vest);
                                    }else{
                                        typeIcon.setImageResource(R.drawable.default_accessory_icon);
                                    }
                                    // The language preference picks itemNameEn or itemNameAr. A
                                    // missing field shows as empty text.
                                    typeValue.setText(job.optString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ?"itemNameEn":"itemNameAr"));
                                    // Any status other than RECEIVED, including a missing one,
                                    // keeps the accept button visible.
                                    if(job.optString("userAcknowledgementStatus").equals("RECEIVED")){
                                        acceptButton.setVisibility(View.GONE);
                                    }else{
                                        acceptButton.setVisibility(View.VISIBLE);
                                    }
                                    progressDialog.dismiss();
                                }
                            } else {
                                // A response with success false only closes the progress dialog
                                // and leaves the views unchanged.
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                        }
                    }
                },
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(ApiError error) {
                        // The progress dialog is closed first, whatever the error.
                        progressDialog.dismiss();
                        if (error.networkResponse != null) {
                            String statusCode = String.valueOf(error.networkResponse.statusCode);
                            Log.i("ERROR code ", statusCode);
                            // A 401 starts a token refresh with "generalDetails", which repeats
                            // this GET after saving new tokens. It passes the activity field, not
                            // this method's parameter.
                            if (statusCode.equals("401")){
                                progressDialog.dismiss();
                                refreshTokenAndRetry("generalDetails", AccessoryDetailsActivity.this.accessoryId);
                            }else if(statusCode.equals("402")) {
                                // A 402 clears the stored session values and opens LoginActivity.
                                // This activity itself is not finished here.
                                SessionUtils.saveValue("RID", null, getApplicationContext());
                                SessionUtils.saveValue("RNAME", null, getApplicationContext());
                                SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                                Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(logIntent);
                            }else if(statusCode.equals("500") ){
                                progressDialog.dismiss();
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
                // The GET sends no form parameters.
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // Unlike the accept PUT, these headers have no deviceType. The token is read
                // afresh each time the queue asks for headers.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", (""))); // add headers
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", (""))); // add headers
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new RetryPolicy(3600000, 0));
        // Adding String request to request queue
        RequestQueueManager.getInstance(this).add(jsonObjectRequest);
    }
    /**
     * This Method used to for connection error.

     */
    public void showConnectionError() {
        // The positive button has an empty handler, so pressing it just closes the dialog. With
        // setCancelable(false), that button is the only way to close it.
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(AccessoryDetailsActivity.this);
        alertDialog.setTitle(R.string.dialog_Error);
        alertDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b").setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ?"OK":"موافق",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        android.app.AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }
    /**
     * This method for refresh token.
     * @param apiName
     * @param id
     */
    public void refreshTokenAndRetry(final String apiName, final String id) {
        // Both tokens are read once when the refresh is requested and are used unchanged in its
        // headers. If a key is missing, the value is null.
        final String mAuthToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        final String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);
        final String refreshTokenUrl = "https://api.backend.example/v1/registerservice/refresh";
        // 0 = GET
        Request request = new StringRequest(Request.Method.GET, refreshTokenUrl,
                new ApiCallbacks.SuccessListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(response);
                            // Tokens are saved only when "success" is present and true. Any other
                            // response takes the errorCode branch below.
                            if (jsonObj.has("success") && jsonObj.getBoolean("success")) {
                                JSONObject jsonObjectDataobj = jsonObj.getJSONObject("data");
                                // The new tokens are saved before the repeated request is created,
                                // so that request reads its auth header only after this save.
                                SessionUtils.saveValue("ATOKEN", jsonObjectDataobj.getString("authToken"), getApplicationContext());
                                SessionUtils.saveValue("refreshToken", jsonObjectDataobj.getString("refreshToken"), getApplicationContext());
                                // apiName decides what to repeat, compared ignoring case. An
                                // unrecognised name only saves the new tokens.
                                if (apiName.equalsIgnoreCase("generalDetails")) {
                                    loadAccessoryDetails(id);
                                }else if (apiName.equalsIgnoreCase("notificationViewUpdate")) {
                                    viewUrl = "https://api.backend.example/v1/registerservice/conversation/user/view";
                                    Log.i("VIEW URL",viewUrl);
                                    JSONObject accountObj = new JSONObject();
                                    try {
                                        accountObj.put("type","conversation");
                                        accountObj.put("viewed",true);
                                        JSONArray idsJsonArray = new JSONArray();
                                        // The id goes into "ids" as a number, so it must be a
                                        // decimal integer string, such as "17" becoming [17].
                                        idsJsonArray.put(Integer.parseInt(id));
                                        accountObj.put("ids",idsJsonArray);

                                    } catch (JSONException e) {
                                    }
                                    // 1 = POST
                                    Request jsonReq = new JsonObjectRequest(Request.Method.POST, viewUrl, accountObj,
                                            new ApiCallbacks.SuccessListener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    try {
                                                        // The returned success flag is read but does not
                                                        // change anything.
                                                        if (response.has("success")) {
                                                            response.getBoolean("success");
                                                        }
                                                    } catch (JSONException e1) {
                                                    }
                                                }
                                            },
                                            new ApiCallbacks.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(ApiError error) {
                                                    if (error.networkResponse != null) {
                                                        String statusCode = String.valueOf(error.networkResponse.statusCode);
                                                        Log.i("ERROR code ", statusCode);
                                                        if (statusCode.equals("401")){
                                                            // Another 401 on the view POST starts another
                                                            // refresh with the same name and id, and that
                                                            // refresh posts the view again after it succeeds.
                                                            refreshTokenAndRetry("notificationViewUpdate", id);
                                                        }else if(statusCode.equals("402")) {
                                                            SessionUtils.saveValue("RID", null, getApplicationContext());
                                                            SessionUtils.saveValue("RNAME", null, getApplicationContext());
                                                            SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                                                            Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                                            startActivity(logIntent);
                                                        }else if(statusCode.equals("500") ){
                                                            showConnectionError();

                                                        }
                                                    } else {
                                                        showConnectionError();

                                                    }
                                                }
                                            }) {
                                        /**
                                         * Passing some request headers
                                         */
                                        @Override
                                        public Map<String, String> getHeaders() {
                                            HashMap<String, String> headers = new HashMap<>();
                                            headers.put("Content-Type", "application/json; charset=utf-8");
                                            headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", (""))); // add headers
                                            headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", (""))); // add headers
                                            headers.put("deviceType", "ANDROID");
                                            return headers;
                                        }
                                    };
                                    jsonReq.setRetryPolicy(new RetryPolicy(3600000, 0));
                                    RequestQueueManager.getInstance(AccessoryDetailsActivity.this).add(jsonReq);
                                }
                            }else{
                                // A failed refresh logs the user out only for errorCode "402". If
                                // errorCode is missing, the catch ends the handler silently.
                                String errorCode = jsonObj.getString("errorCode");
                                if(errorCode.equals("402")){
                                    SessionUtils.saveValue("RID", null, getApplicationContext());
                                    SessionUtils.saveValue("RNAME", null, getApplicationContext());
                                    SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                                    Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(logIntent);
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(final ApiError error) {
                // Every branch below, whatever the status and whether or not a response came back,
                // clears RID, RNAME and ATOKEN and opens LoginActivity. A refresh that fails at
                // the transport level always ends the session.
                if (error.networkResponse != null) {
                    String statusCode = String.valueOf(error.networkResponse.statusCode);
                    Log.i("ERROR code ", statusCode);
                    if (statusCode.equals("402")){
                        SessionUtils.saveValue("RID", null, getApplicationContext());
                        SessionUtils.saveValue("RNAME", null, getApplicationContext());
                        SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                        Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(logIntent);
                    }else if(statusCode.equals("500") ){
                        SessionUtils.saveValue("RID", null, getApplicationContext());
                        SessionUtils.saveValue("RNAME", null, getApplicationContext());
                        SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                        Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(logIntent);
                    } else {
                        SessionUtils.saveValue("RID", null, getApplicationContext());
                        SessionUtils.saveValue("RNAME", null, getApplicationContext());
                        SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                        Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(logIntent);
                    }
                } else {
                    SessionUtils.saveValue("RID", null, getApplicationContext());
                    SessionUtils.saveValue("RNAME", null, getApplicationContext());
                    SessionUtils.saveValue("ATOKEN", null, getApplicationContext());
                    Intent logIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(logIntent);
                }
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The refresh call sends both the refresh token and the old auth token captured
                // when the method was called.
                headers.put("X-REFRESH-TOKEN", refreshToken); // add headers
                headers.put("X-AUTH-TOKEN", mAuthToken); // add headers
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", (""))); // add headers
                headers.put("deviceType", "ANDROID"); // add headers
                return headers;
            }
        };
        request.setRetryPolicy(new RetryPolicy(3600000, 0));
        // This queue is obtained with the application context, while the other requests use the
        // activity.
        RequestQueueManager.getInstance(getApplicationContext()).add(request);
    }
}
