/*
 * Shows one general conversation notification. onCreate binds views and marks the matching entry
 * in the locally cached notification list as read, and every onResume fetches the conversation for
 * the id from the latest intent. A successful fetch fills the date, description and an optional
 * attachment preview; an unviewed row also triggers markViewed and a badge decrement. A 401 from
 * the fetch or the view update goes to refreshAndRetry, which stores new tokens and repeats the
 * call named by its type string, while 402 or a failed refresh clears the session and opens
 * LoginActivity.
 */
package o;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.VolleySingleton;

public class NotificationDetailsActivity extends BaseActivity  {

    private ProgressDialog progressDialog;
    private String url;
    /**
     * root and messages hold the parsed notificationArray preference and its message list, edited
     * only in onCreate.
     */
    private JSONObject root;
    private JSONArray messages;
    private SharedPreferences prefs;
    /**
     * uk value of the cached notification entry to flag as read, taken from the launching intent.
     */
    private String uniqueKey;
    private TextView titleView;
    TextView dateView;
    TextView descriptionView;
    private String conversationId;
    private String notificationArray;
    ImageView notificationImage;
    RelativeLayout mediaContainer;
    /**
     * fileName is the raw attachment name from the conversation. fileUrl is the download URL built
     * for non-PDF attachments; it stays null for PDFs and before the first load.
     */
    String fileName,fileUrl;
    private String viewUrl;
    /**
     * Attachment kind set by loadDetails: 1 for a name containing .pdf and 0 otherwise. The image
     * click handler branches on it.
     */
    int fileType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_general_notification_details);

        getSupportBar().hide();

        titleView = findViewById(R.id.txtTitleValue);
        dateView = findViewById(R.id.txtDateValue);
        descriptionView = findViewById(R.id.noteDescValue);
        notificationImage = findViewById(R.id.notificationImage);
        mediaContainer = findViewById(R.id.mediacomtainer);

        // Captured here and again in onNewIntent, so onResume loads the id from the latest intent.
        conversationId = getIntent().getStringExtra("AconversationId");

        final NotificationDetailsActivity self = this;

        Button acknowledgeButton = findViewById(R.id.btn_ack);
        acknowledgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                self.finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        // Any stored language other than en, compared ignoring case, selects the alternative title
        // and message text.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0?"Please Wait..":"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0?"Loading...":"جاري التحميل");
        // The user cannot close the dialog, so it stays up until a callback in loadDetails
        // dismisses it.
        progressDialog.setCancelable(false);

        uniqueKey = getIntent().getStringExtra("uniqueKey");

        prefs= PreferenceManager.getDefaultSharedPreferences(this);

        getSupportBar().hide();

        notificationArray = prefs.getString("notificationArray", "");

        Log.i("@@ NOTIFICATION", notificationArray);
        try {
            // Skips a missing preference, stored as the empty default, and the literal string
            // null, since neither is a JSON object.
            if (!notificationArray.equals("") && !notificationArray.isEmpty() && !notificationArray.equals("null")) {

                root = new JSONObject(notificationArray);

                messages = root.getJSONArray("message");

                Log.i("@@ job", String.valueOf(messages.length()));
                Log.i("@@ jobData", String.valueOf(messages));

                if (messages.length() > 0) {
                    for (int i = 0; i < messages.length(); i++) {

                        // getJSONObject returns the element held by the array, so the put below
                        // edits the entry in place. Every entry whose uk matches, which may be
                        // more than one, gets lv set to the string true.
                        JSONObject updateJob = messages.getJSONObject(i);
                        // getString throws for an entry without uk. Control then jumps to the
                        // catch, the save is skipped, and the stored list stays unchanged.
                        String uk = updateJob.getString("uk");

                        Log.i("uk", uk);

                        if (uk.equals(uniqueKey)) {
                            updateJob.put("lv", "true");
                        }

                        Log.i("@@ updated", String.valueOf(updateJob));

                    }

                    // Re-puts the same array that was edited in place. The whole object is then
                    // written back as a string, and apply saves it asynchronously.
                    root.put("message", messages);

                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("notificationArray", root.toString());
                    editor.apply();

                }
            }

        } catch (JSONException je) {
            // Parse and field errors are dropped here; the screen still loads from the server in
            // onResume.
            je.getMessage();
        }


        notificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // fileType and the file fields are set only by loadDetails. Before a response
                // arrives, fileType is 0 and fileUrl is null, so a tap passes a null URL to the
                // image viewer.
                if (fileType == 1) {

                    Log.i("@@@IMG TYPE", "pdf");

                    Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
                    // The PDF viewer gets the bare file name, not a URL, under the same extra key
                    // that the image viewer uses for its URL.
                    intent.putExtra("SelectedImage", fileName);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                    intent.putExtra("SelectedImage", fileUrl);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        conversationId = intent.getStringExtra("AconversationId");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including returns from the viewer activities, so the conversation
        // is fetched again and the progress dialog shows each time.
        loadDetails(conversationId);

    }

    /**
     * Fetches one conversation by id and fills the screen from the first entry of
     * data.conversations. conId is appended to the query unencoded. On a 401, conId goes to
     * refreshAndRetry, which calls this method again with the same id once new tokens are stored.
     */
    private void loadDetails(final String conId) {

        progressDialog.show();

        url = "https://backend.example/v1/registerservice/conversation/general?conId=" + conId;

       Log.i("EVENT_LIST_URL", url);

        final NotificationDetailsActivity self = this;
        ConversationRequest conversationRequest = new ConversationRequest(this, url,  new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {

                    // StringRequest delivers the body as a String. A non-JSON body, or a missing
                    // success or data field, lands in the JSONException catch, which only
                    // dismisses the dialog.
                    final JSONObject jsonObject = new JSONObject((String)response);

                    Log.i("*****response***", jsonObject.toString());

                    if (jsonObject.getBoolean("success")) {

                        Log.i("*****conversationJob***", jsonObject.getJSONObject("data").toString());

                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("conversations");

                        // An empty list shows a message whose OK button finishes the activity. A
                        // touch outside still cancels the dialog, and DismissListener then
                        // finishes the activity too.
                        if (jsonArray.length() == 0) {

                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(self);
                            builder.setTitle(R.string.message);
                            builder.setMessage(R.string.norecords_Error).setCancelable(false)
                            .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0?"OK":"موافق", new NotificationDetailsActivity.FinishClickListener(self));

                            AlertDialog alert = builder.create();
                            alert.setCanceledOnTouchOutside(true);
                            alert.setOnCancelListener(new NotificationDetailsActivity.DismissListener(self));

                            alert.show();

                        } else {

                            // Only the first conversation in the list is shown.
                            JSONObject rowData = jsonArray.getJSONObject(0);

                            String createdTimeStamp = rowData.getString("createdTime");

                            Log.i("//cretaedTimeStamp////", createdTimeStamp);

                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                            // createdTime is a string of epoch milliseconds. parseLong turns it
                            // into a Date, which is formatted as day/month/year in the device's
                            // default time zone.
                            Date cretd = new Date(Long.parseLong(createdTimeStamp));
                            String date = format.format(cretd);

                            Log.i("//date////", date);

                            dateView.setText(date);

                            String description = rowData.getString("description");
                            descriptionView.setText(description);

                            String viewed = rowData.getString("viewed");

                            // viewed is compared as text, so only the exact string false triggers
                            // the view update and the badge decrement.
                            if (viewed.equals("false")) {
                                String notificationId = rowData.getString("id");
                                // Posts the viewed flag for this row's own id, which differs from
                                // the conId used in the fetch.
                                markViewed(self, notificationId);

                                String badgeCount = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("BADGECOUNT", "");
                                if (!badgeCount.isEmpty()) {
                                    // A stored count of 3 becomes 2, which is pushed to the
                                    // launcher badge and saved back. An empty value skips the
                                    // update, and there is no lower bound, so 0 becomes -1.
                                    int count = Integer.parseInt(badgeCount) - 1;
                                    BadgeUtils.setBadgeCount(getApplicationContext(), count);
                                    SessionUtils.saveInt("BADGECOUNT", count, getApplicationContext());
                                }

                            }

                            description = rowData.getString("description");
                            descriptionView.setText(description);

                            progressDialog.dismiss();

                            //ftp file

                            fileName = rowData.getString("fileName");

                            Log.i("fileName", fileName);

                            // An empty name or the literal string null means no attachment. In
                            // that case the media container keeps whatever visibility the layout
                            // gives it.
                            if (!"null".equals(fileName) && !fileName .isEmpty()) {

                                mediaContainer.setVisibility(View.VISIBLE);

                                Log.i("@@@@NEW fileName", fileName);

                                // A name containing .pdf anywhere gets the bundled PDF icon
                                // instead of a download, and a tap then opens the PDF viewer with
                                // the name.
                                if (fileName.contains(".pdf")) {
                                    Glide.with(NotificationDetailsActivity.this).load(Integer.valueOf(R.drawable.icon_pdf)).diskCacheStrategy(DiskCacheStrategy.ALL).into(notificationImage);

                                    fileType = 1;

                                }
                                else {

                                    // fileName is appended after filename= without encoding.
                                    fileUrl = "https://backend.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + fileName;
                                    Log.i("ftpFileUrl", fileUrl);

                                    // Glide loads the image from a GlideUrl built by
                                    // AuthenticatedRequestFactory. DiskCacheStrategy.ALL lets
                                    // Glide reuse the cached image on later resumes.
                                    GlideUrl authenticatedUrl = AuthenticatedRequestFactory.create(fileUrl, NotificationDetailsActivity.this);
                                    Glide.with(NotificationDetailsActivity.this).load(authenticatedUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(notificationImage);

                                    // Reset to 0 so that a screen which earlier showed a PDF now
                                    // opens images in the image viewer.
                                    fileType = 0;
                                }
                            }

                            progressDialog.dismiss();

                        }
                    } else {
                        // When success is false the fields stay as they were and no message is
                        // shown.
                        progressDialog.dismiss();
                    }

                } catch (JSONException ex) {
                    progressDialog.dismiss();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                // networkResponse is null when no HTTP response arrived, as on a timeout or with
                // no connection; that case shows the connection dialog.
                if (error.networkResponse != null) {

                     int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));

                    if (statusCode == 401) {

                        progressDialog.dismiss();

                        // Passing conId lets the refresh callback rerun this same fetch.
                        refreshAndRetry("generalDetails", conId);
                    }
                    else if (statusCode == 402) {
                        // Clears the stored id, name and auth token before opening login; the
                        // refresh token is left in place.
                        SessionUtils.saveString("RID", null, getApplicationContext());
                        SessionUtils.saveString("RNAME", null, getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }else if (statusCode == 500) { // server error
                           progressDialog.dismiss();
                        showConnectionError();
                    }
                }
                else {

                     progressDialog.dismiss();
                    showConnectionError();
                }
            }
        });
        conversationRequest.setRetryPolicy(new DefaultRetryPolicy(3600000,0));
         VolleySingleton.getInstance(this).read(conversationRequest);
    }

    /**
     * Shows a non-cancelable error dialog in English or the alternative language, chosen from the
     * language preference as elsewhere. Its OK button does nothing beyond the dialog's default
     * dismissal.
     */
    public final void showConnectionError() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle(R.string.dialog_Error);
        builder2.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0?"Connection problem, Please try later!":"\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b").setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0?"OK":"موافق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });
        final AlertDialog alert2 = builder2.create();
        alert2.show();
    }

    /**
     * Gets new tokens, then repeats a failed call. type selects the call: generalDetails reruns
     * loadDetails and notificationViewUpdate reruns markViewed, each with param, while any other
     * type only stores the tokens. Both current tokens are read once here, as null when absent,
     * and passed into the request.
     */
    public final void refreshAndRetry(final String type, final String param) {

        final String attoken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        final String refreshToken  = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(  "refreshToken", null );

        final NotificationDetailsActivity self = this;
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(this, "https://backend.example/v1/registerservice/refresh", new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                try {
                    final JSONObject jsonObject = new JSONObject((String)response);

                    // A missing success key counts as a failure.
                    if (jsonObject.has("success") && jsonObject.getBoolean("success")) {

                        final JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The tokens are saved before the retry, so the repeated request is built
                        // only after they are stored.
                        SessionUtils.saveString("ATOKEN", dataObject.getString("authToken"), getApplicationContext());
                        SessionUtils.saveString("refreshToken", dataObject.getString("refreshToken"), getApplicationContext());

                        if (type.equalsIgnoreCase("generalDetails")) {
                            loadDetails(param);
                        }
                        else if (type.equalsIgnoreCase("notificationViewUpdate")) {
                            markViewed(self, param);
                        }

                    } else {
                        // getString throws when errorCode is absent, and the empty catch ignores
                        // it. A failure without that field, or with any code other than 402,
                        // therefore leaves the screen as it is.
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("402")) {

                            SessionUtils.saveString("RID", null, getApplicationContext());
                            SessionUtils.saveString("RNAME", null, getApplicationContext());
                            SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                            final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException ex) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Every failure of the refresh itself, with or without a status code, clears the
                // stored id, name and auth token and opens LoginActivity.
                if (error.networkResponse != null) {

                     int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));

                    if (statusCode == 402) {

                        SessionUtils.saveString("RID", null, getApplicationContext());
                        SessionUtils.saveString("RNAME", null, getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }else if (statusCode == 500) { // server error

                        SessionUtils.saveString("RID", null, getApplicationContext());
                        SessionUtils.saveString("RNAME", null, getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {

                        SessionUtils.saveString("RID", null, getApplicationContext());
                        SessionUtils.saveString("RNAME", null, getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                else {

                    SessionUtils.saveString("RID", null, getApplicationContext());
                    SessionUtils.saveString("RNAME", null, getApplicationContext());
                    SessionUtils.saveString("ATOKEN", null, getApplicationContext());

                    final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);



                }
            }

        }, refreshToken , attoken);

         VolleySingleton.getInstance(getApplicationContext()).read(refreshTokenRequest);
    }

    /**
     * Posts a body like {type: conversation, viewed: true, ids: [42]} for id 42, with the id
     * parsed to an int. Called from loadDetails for an unviewed row and from refreshAndRetry after
     * a 401. It also stores the endpoint in the activity's viewUrl.
     */
    static void markViewed(NotificationDetailsActivity e, String id) {
        e.viewUrl = "https://backend.example/v1/registerservice/conversation/user/view";

        Log.i("VIEW URL", e.viewUrl);

        JSONObject params = new JSONObject();

        try {
            params.put("type", "conversation");
            params.put("viewed", true);
            JSONArray ids = new JSONArray();
            ids.put(Integer.parseInt(id));
            params.put("ids", ids);
        } catch(JSONException jex) {

        }

        ViewUpdateRequest viewUpdateRequest = new ViewUpdateRequest(e, e.viewUrl,
                params,
                new ViewUpdateResponseListener(e),
                new ViewUpdateErrorListener(e, id));
        viewUpdateRequest.setRetryPolicy(new DefaultRetryPolicy(3600000,0));
         VolleySingleton.getInstance(e).read(viewUpdateRequest);
    }

    /**
     * OK button of the no-records dialog; it closes the screen.
     */
    static class FinishClickListener implements DialogInterface.OnClickListener {
        private NotificationDetailsActivity activity;

        FinishClickListener(NotificationDetailsActivity e) {
            this.activity = e;

        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            activity.finish();
        }
    }

    /**
     * Cancel listener of the no-records dialog, so closing it by an outside touch also finishes
     * the activity.
     */
    static class DismissListener implements DialogInterface.OnCancelListener {
        private NotificationDetailsActivity activity;

        DismissListener(NotificationDetailsActivity e) {
            this.activity = e;
        }

        @Override
        public void onCancel(final DialogInterface dialog) {
            activity.finish();
        }
    }
}
