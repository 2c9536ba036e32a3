/*
 * Shows one event notification and lets the user reply to it, enter an attendance code, open a
 * certificate or leave feedback. onCreate binds the views, wires the buttons and marks the
 * matching stored notification as read. Each onResume requests the details by eaId, and
 * EventDetailsResponseListener writes the parsed values into the package-visible fields and views
 * that the button handlers read later, such as eventId and the reply ids. The inline error
 * handlers send a 401 to refreshSession with a tag naming the call, clear the stored session and
 * open login on 402, and show a connection error on 500 or when no response exists.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.RequestRetryPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class EventDetailsActivity extends AppBaseActivity {

    ImageView attachmentImage;
    /**
     * Same object as this; dialog builders inside listeners and helper methods use it as their
     * context.
     */
    final Context context = this;
    String eventsData;
    TextView titleText;
    TextView startDateText;
    TextView endDateText;
    String endDate;
    String inTime;
    String outTime;
    boolean closed;
    TextView descriptionText;
    TextView addressText;
    TextView webLinkText;
    String eventAction;
    TextView addressLabel;
    private String eventDetailsUrl, replyUrl, viewUpdateUrl, verifyUrl;
    String feedbackId, submitFeedbackUrl, updateFeedbackUrl;
    private String feedbackUrl;
    private String volunteeringMins;
    private TextView attendedHoursText;
    private Button feedbackButton;
    private Button feedbackSubmitButton;
    public RatingBar feedbackRatingBar;
    public EditText feedbackEditText;
    private SharedPreferences prefs;
    private String uniqueKey;
    private String notificationArray;
    String pendingValue;
    private JSONObject notificationObject;
    private JSONArray messageArray;
    EditText codeEditText;
    private String eaId;
    String pendingReply;
    /**
     * One dialog is shared by every request on this screen. It is shown before each request and
     * closed by the matching success or error handler.
     */
    ProgressDialog progressDialog;

    JSONArray eventPurposes;
    /**
     * eventId is the event's own id from the details response, and replies, code checks and the
     * certificate screen use it. fromTab is handed back unchanged in the activity result.
     */
    String eventId,fromTab;
    JSONObject eventObject;
    String purpose,fileName;
    String attachmentUrl;
    /**
     * The response listener fills these from userReply entries with ids "1" to "3". An id the
     * response lacked leaves its field unchanged.
     */
    String reply1Id, reply2Id, reply3Id;
    JSONArray userReplies;
    Button reply1Button, reply2Button, reply3Button;
    TextView inTimeText, outTimeText;
    TextView eventIdText;
    LinearLayout replyLayout;
    /**
     * 0 means an image attachment or none, and 1 means a PDF; AttachmentClickListener picks the
     * viewer from it.
     */
    int attachmentType = 0;
    Button modifyButton;
    RelativeLayout repliedLayout;
    TextView alreadyRepliedText;
    /**
     * existingRating and existingFeedback are read each time the feedback dialog opens, to prefill
     * it. A rating above 0 also relabels the submit button.
     */
    int existingRating;
    String existingFeedback;
    RelativeLayout validateCodeLayout,attachmentContainer;
    private Button  validateCodeButton;
    Button viewCertificateButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details_screen);
        getLocaleHelper().load();

        Button acknowledge = (Button) findViewById(R.id.btn_ack);
        titleText = (TextView) findViewById(R.id.txtTitleValue);
        startDateText = (TextView) findViewById(R.id.txtDateValue);
        endDateText = (TextView) findViewById(R.id.txtEndDateValue);
        descriptionText = (TextView) findViewById(R.id.noteDescValue);
        addressText = (TextView) findViewById(R.id.txtAddress);
        webLinkText = (TextView) findViewById(R.id.txtweblink);
        attachmentContainer = (RelativeLayout) findViewById(R.id.mediacomtainer);
        attachmentImage = (ImageView) findViewById(R.id.notificationImage);
        replyLayout = (LinearLayout) findViewById(R.id.layoutreplyButton);
        addressLabel = (TextView) findViewById(R.id.lblAddress);
        inTimeText = (TextView) findViewById(R.id.txtin_time);
        outTimeText = (TextView) findViewById(R.id.txtout_time);
        reply1Button = (Button) findViewById(R.id.button1);
        reply2Button = (Button) findViewById(R.id.button2);
        reply3Button = (Button) findViewById(R.id.button3);
        attendedHoursText = (TextView)findViewById(R.id.totalHrsattended);
        modifyButton = (Button) findViewById(R.id.btnModify);
        repliedLayout = (RelativeLayout) findViewById(R.id.layoutrepliedButton);
        alreadyRepliedText = (TextView)findViewById(R.id.alredyReplied);
        eventIdText = (TextView)findViewById(R.id.eventIdvalue);
        feedbackButton = (Button)findViewById(R.id.btnFeedback);
        // Each tap builds a fresh dialog and view tree, so the public feedback fields always point
        // at the views of the most recently opened dialog.
        feedbackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final FeedbackDialog dialog = new FeedbackDialog(EventDetailsActivity.this);

                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View feedbackDialog = inflater.inflate(R.layout.event_feedback, null);

                // These fields are assigned before submitFeedback runs, so FeedbackRatingHandler
                // receives the views that are about to be shown.
                feedbackRatingBar    = (RatingBar)feedbackDialog.findViewById(R.id.feedBackrating);
                feedbackEditText     = (EditText) feedbackDialog.findViewById(R.id.securityeditdesc);
                feedbackSubmitButton = (Button)feedbackDialog.findViewById(R.id.securitysubmit);

                //set call back button handler
                submitFeedback(feedbackRatingBar,feedbackEditText,feedbackSubmitButton);

                // The prefill uses values the activity already holds, not the fetch started just
                // above, because that request is queued and answers later.
                if (existingRating > 0) {
                    feedbackRatingBar.setRating(existingRating);
                    feedbackSubmitButton.setText(context.getString(R.string.txt_btn_Update));
                }
                if (existingFeedback != null && !existingFeedback.isEmpty()) {
                    feedbackEditText.setText(existingFeedback);
                }

                feedbackSubmitButton.setOnClickListener(new FeedbackSubmitListener(EventDetailsActivity.this, dialog));


                dialog.setContentView(feedbackDialog);
                dialog.show();
            }
        });
        // Lets the title, description and address text views scroll their own text.
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        titleText.setMovementMethod(new ScrollingMovementMethod());
        addressText.setMovementMethod(new ScrollingMovementMethod());
        descriptionText.setOnLongClickListener(new CopyTextListener(EventDetailsActivity.this));

        validateCodeLayout =  (RelativeLayout) findViewById(R.id.validateCodeView);
        validateCodeButton = (Button) findViewById(R.id.btnValidateCode);
        codeEditText = (EditText)findViewById(R.id.codeValue);
        viewCertificateButton = (Button) findViewById(R.id.btnViewCertificate);
        viewCertificateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the eventId filled in from the details response, not the eaId this screen
                // was opened with.
                Intent intent = new Intent(getApplication(), EventCertificateActivity.class);
                intent.putExtra("eventId",eventId);
                startActivity(intent);

            }
        });

        // Returns RESULT_OK with the fromTab extra the screen was started with, which is the same
        // result onBackPressed gives.
        acknowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("fromTab", fromTab);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        // The title and message follow the stored language: "en" in any case picks the English
        // text, and any other value picks the escaped text.
        progressDialog.setTitle(language.compareToIgnoreCase("en") == 0?"Please Wait..":"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(language.compareToIgnoreCase("en") == 0?"Loading...":"\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // The dialog is not cancelable, so the user cannot back out of a running request; only the
        // handlers close it.
        progressDialog.setCancelable(false);

        Intent intent = getIntent();
        intent.getStringExtra("eventsData");
        intent.getStringExtra("eventspurpose");
        intent.getStringExtra("userReply");
        fromTab = intent.getStringExtra("fromTab");

        // eaId identifies the notification record. loadEventDetails and the feedback URL both use
        // it.
        eaId = intent.getStringExtra("eaId");

        Log.i("$$$$Notif EID@@",intent.getStringExtra("eaId"));

        validateCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is trimmed, so a code of only spaces counts as empty and shows the
                // prompt instead of sending a request; "  4821 " is sent as "4821".
                String code = codeEditText.getText().toString().trim();
                if (code.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EventDetailsActivity.this);
                    builder.setTitle(R.string.message);
                    builder.setMessage(R.string.txt_verfication_Code)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new EventNoOpClickListener(EventDetailsActivity.this));
                    AlertDialog alert = builder.create();
                    alert.show();

                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(EventDetailsActivity.this.getResources().getColor(R.color.color_alert));
                } else {

                    // The request body is {"eventId", "attendanceCode"}. ErrorResponseListener
                    // shows the server's message on a reply, and VerifyCodeErrorListener handles
                    // HTTP failures.
                    progressDialog.show();
                    verifyUrl = "https://api.service.example/v1/registerservice/event/verifyattendance";
                    Log.i("@@event_verify_code_URL", verifyUrl);

                    JSONObject params = new JSONObject();
                    try {
                        params.put("eventId", eventId);
                        params.put("attendanceCode", code);
                    } catch (JSONException ignored) {

                    }

                    com.android.volley.Request stringRequest = new VerifyCodeRequest(EventDetailsActivity.this,verifyUrl,params,new ErrorResponseListener(EventDetailsActivity.this),new VerifyCodeErrorListener(EventDetailsActivity.this));
                    // Every request in this activity uses these same retry settings: 60*60000 =
                    // 3,600,000 and 0.
                    stringRequest.setRetryPolicy(new RequestRetryPolicy(60*60000,0));
                    NetworkQueue.getInstance(EventDetailsActivity.this).add(stringRequest);

                }

            }
        });

        //Display hours attended for the event
        volunteeringMins = getIntent().getStringExtra("volunteeringMins");

        // The intent carries the minutes as text. When they are absent or the literal "null", both
        // the hours line and the feedback button are hidden, so feedback is offered only when
        // minutes are given.
        if (volunteeringMins == null || "null".equals(volunteeringMins)) {
            attendedHoursText.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.GONE);
        } else {
            attendedHoursText.setVisibility(View.VISIBLE);
            feedbackButton.setVisibility(View.VISIBLE);
            // Example: "135" gives 135/60 = 2 hours and 135%60 = 15 minutes. A non-numeric value
            // only logs the error, and both views stay visible with the layout's text.
            try {

                //-- display hours attended ---//
                int hr = Integer.parseInt(volunteeringMins) / 60;
                int min = Integer.parseInt(volunteeringMins) % 60;

                attendedHoursText.setText(getResources().getString(R.string.lbl_attended_time)
                        + " " + hr + " " + getResources().getString(R.string.lbl_hrs) +" "
                        + min + " " + getResources().getString(R.string.lbl_mins));

                Log.i("@@hours and Min@@@",String.valueOf(hr) + min);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Mark the stored notification with this unique key
        uniqueKey = getIntent().getStringExtra("uniqueKey");

         prefs = PreferenceManager.getDefaultSharedPreferences(this);

        getLocaleHelper().load();

        // Stored notifications are a JSON object with a "message" array. "" (the default) and the
        // literal "null" mean nothing is stored, and the whole block is skipped.
        notificationArray = prefs.getString("notificationArray","");
        Log.i("@@ NOTIFICATION", notificationArray);
        try {
            if(!(notificationArray.equals("") || notificationArray.isEmpty()|| notificationArray.equals("null"))) {
                notificationObject = new JSONObject(notificationArray);

                // getJSONArray throws when "message" is missing, and the catch below then skips
                // the rewrite.
                messageArray = notificationObject.getJSONArray("message");
                Log.i("@@ job", String.valueOf(messageArray.length()));
                Log.i("@@ jobData", String.valueOf(messageArray));

                if (messageArray.length()>0)
                {
                    // Every entry whose "uk" equals uniqueKey gets "lv" set to the string "true",
                    // so duplicates are all marked. A null uniqueKey matches none.
                    for(int i=0; i<messageArray.length();i++){

                        JSONObject jobj = messageArray.getJSONObject(i);

                        String uk = jobj.getString("uk");
                        Log.i("uk",uk);

                        if(uk.equals(uniqueKey)){
                            jobj.put("lv","true");
                        }

                        Log.i("@@ updated", String.valueOf(jobj));
                    }

                    //Put updated JSONArray back in JSONObject
                    notificationObject.put("message", messageArray);

                    //Save updated JSONObject into SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    // The write happens even when no entry matched, and apply() saves
                    // asynchronously. A JSONException anywhere above, such as an entry lacking
                    // "uk", skips this write and leaves the stored data as it was.
                    editor.putString("notificationArray", notificationObject.toString());
                    editor.apply();
                }
            }

        } catch (JSONException e) {
            e.getMessage();
        }

        // Each reply button sends the eventId and the reply id that the response listener stored
        // for it. A reply id never filled is sent as the text "null".
        reply1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendReply(eventId, reply1Id);

            }
        });

        reply2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendReply(eventId, reply2Id);

            }
        });

        reply3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendReply(eventId, reply3Id);

            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This replaces what getIntent() returns and rereads eaId and fromTab. The other values
        // read in onCreate keep their earlier values.
        setIntent(intent);
        // Only these two values are reread; the next onResume then loads the new eaId.
        fromTab = intent.getStringExtra("fromTab");
        eaId = intent.getStringExtra("eaId");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the details and the view
        // status are fetched again each time. The feedback fetch that follows passes the dialog
        // fields, which stay null until the feedback button has been tapped once.
        loadEventDetails(eaId);

        //set call back button handler
        submitFeedback(feedbackRatingBar,feedbackEditText,feedbackSubmitButton);
    }

    @Override
    public void onBackPressed()
    {
        // The result is set before super.onBackPressed(), because an activity's result must be in
        // place before it finishes.
        Intent intent = new Intent();
        intent.putExtra("fromTab", fromTab);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }



    /**
     * Requests the details for a notification; onResume passes eaId here.
     * EventDetailsResponseListener fills the screen on success.
     */
    final void loadEventDetails(String eventId) {
        progressDialog.show();
        String token = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", "");
        // Log only whether a token is stored
        Log.i("@@@@@ Token Befr call ", token.isEmpty() ? "empty" : "set");

        // The id is appended without encoding; for example, "12" gives "...noti?eventId=12".
        eventDetailsUrl = "https://api.service.example/v1/registerservice/event/noti?eventId="+eventId;
        Log.i("EVENT_DETAILS_URL",eventDetailsUrl);

        com.android.volley.Request stringRequest1 = new EventDetailsRequest(EventDetailsActivity.this,eventDetailsUrl,new EventDetailsResponseListener(EventDetailsActivity.this),
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(ApiError error) {
                    progressDialog.dismiss();
                    // A missing response object is treated as a network failure and shows the
                    // connection error.
                    if (error.response!=null) {

                               int  myerror = error.response.statusCode;
                                Log.i("ERROR code ", String.valueOf(myerror));
                        // A 401 keeps the screen open and asks refreshSession to renew the tokens,
                        // tagging the call "eventDetails" with the id and an empty reply id.
                        if (myerror==401) {
                            progressDialog.dismiss();
                            refreshSession("eventDetails", eventId, "");
                            return;
                        }

                        else if(myerror==402)
                        {
                            progressDialog.dismiss();

                            // A 402 clears the stored RID, RNAME and ATOKEN before opening login.
                            // This activity itself is not finished.
                            SessionUtils.saveValue("RID", null, getApplicationContext());
                            SessionUtils.saveValue("RNAME", null, getApplicationContext());
                            SessionUtils.saveValue("ATOKEN", null, getApplicationContext());

                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        else if (myerror==500) {
                            progressDialog.dismiss();
                            showConnectionError();
                        }

                    }
                    else
                    {
                        progressDialog.dismiss();
                        showConnectionError();
                    }
                }
                });


        stringRequest1.setRetryPolicy(new RequestRetryPolicy(60*60000,0));

        NetworkQueue.getInstance(this).add(stringRequest1);

    }

    /**
     * Fetches the feedback already stored for this event. FeedbackRatingHandler receives the
     * passed views. Example: eaId "12" and RID "7" give ".../feedback?eventId=12&regId=7".
     */
    private void submitFeedback(final RatingBar ratingBar, final EditText feedbackText,final Button submitButton) {

        feedbackUrl = "https://api.service.example/v1/registerservice/feedback";
        // The whole tail, eaId plus "&regId=" and the stored RID, is the single %1$s argument.
        // With no RID saved, the URL ends in "regId=".
        feedbackUrl = String.format(feedbackUrl + "?eventId=%1$s", eaId + "&regId=" + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RID", ""));
        Log.i("feedback cal  api : ", feedbackUrl);

        // CountCallErrorHandler receives failures of this fetch; this method has no 401 refresh
        // path of its own.
        com.android.volley.Request getMessageRequest = new FeedbackRequest(EventDetailsActivity.this, feedbackUrl, new FeedbackRatingHandler(EventDetailsActivity.this,ratingBar,submitButton,feedbackText),new CountCallErrorHandler(EventDetailsActivity.this));

        getMessageRequest.setRetryPolicy(new RequestRetryPolicy(60*60000,0));
        NetworkQueue.getInstance(this).add(getMessageRequest);

    }

    /**
     * Sends the chosen reply as a PUT with no body. ReplyResponseListener finishes the activity on
     * success or shows the server's error.
     */
    final void sendReply(String eventId, String replyId) {
        progressDialog.show();

        // Example: eventId "55" and reply id "2" give "...reply/?eventId=55&reply=2".
        replyUrl = "https://api.service.example/v1/registerservice/event/noti/reply/?eventId=" +eventId +"&reply="+replyId;
        Log.i("EVENT_REPLY_URL",replyUrl);

        com.android.volley.Request stringRequest = new ReplyRequest(EventDetailsActivity.this,replyUrl,new ReplyResponseListener(EventDetailsActivity.this),new ApiCallbacks.ErrorListener()  {
                    @Override
                    public void onError(ApiError error) {
                    progressDialog.dismiss();
                    if (error.response!=null) {
                                int myerror = error.response.statusCode;
                                Log.i("ERROR code ", String.valueOf(myerror));
                                if (myerror == 401) {
                                    progressDialog.dismiss();
                                    // refreshSession also receives the reply id here, under the
                                    // tag "userAttendenceUserResponse".
                                    refreshSession("userAttendenceUserResponse", eventId, replyId);
                                    return;
                                }
                        else if(myerror==402)
                        {
                            progressDialog.dismiss();

                            SessionUtils.saveValue("RID", null, getApplicationContext());
                            SessionUtils.saveValue("RNAME", null, getApplicationContext());
                            SessionUtils.saveValue("ATOKEN", null, getApplicationContext());

                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        else if (myerror == 500) {
                            progressDialog.dismiss();
                            showConnectionError();
                        }

                    }
                    else
                    {
                        progressDialog.dismiss();
                        showConnectionError();
                    }

                }
                }
                );

        stringRequest.setRetryPolicy(new RequestRetryPolicy(60*60000,0));

        NetworkQueue.getInstance(this).add(stringRequest);

    }

    /**
     * Marks the notification given by its eaId as viewed. Any response closes the progress
     * dialog here. On a 401, "eventViewUpdate" is retried.
     */
    final void updateViewStatus(String eventId)
    {
        progressDialog.show();
        // The single id is sent under the eaIds parameter.
        viewUpdateUrl = "https://api.service.example/v1/registerservice/event/noti/view/?eaIds="+ eventId;
        Log.i("event_ViewUpdate_URL",viewUpdateUrl);

        com.android.volley.Request stringRequest = new EventViewUpdateRequest(EventDetailsActivity.this,viewUpdateUrl,
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The dialog is closed before parsing, so a body that is not JSON or lacks
                        // "success" changes nothing else.
                        progressDialog.dismiss();
                        String response1 = (String) response;

                        JSONObject jObj;
                        try {
                            jObj = new JSONObject(response1);

                            boolean success = jObj.getBoolean("success");

                            if (success) {

                                progressDialog.dismiss();

                            }

                        } catch (JSONException ignored) {

                        }

                    }
                },
                new ApiCallbacks.ErrorListener()  {
                    @Override
                    public void onError(ApiError error) {
                    progressDialog.dismiss();
                    if (error.response!=null){

                               int  myerror = error.response.statusCode;
                                Log.i("ERROR code ", String.valueOf(myerror));
                        if (myerror==401) {
                            progressDialog.dismiss();
                            refreshSession("eventViewUpdate", eventId, "");
                            return;
                        }

                        else if(myerror==402)
                        {
                            // A 402 clears the session and opens login, the same as the details
                            // and reply calls do.
                            progressDialog.dismiss();

                            SessionUtils.saveValue("RID", null, getApplicationContext());
                            SessionUtils.saveValue("RNAME", null, getApplicationContext());
                            SessionUtils.saveValue("ATOKEN", null, getApplicationContext());

                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }

                        else if (myerror==500) {
                            progressDialog.dismiss();
                            showConnectionError();
                        }

                    }
                    else
                    {
                        progressDialog.dismiss();
                        showConnectionError();
                    }
                }
                });
        stringRequest.setRetryPolicy(new RequestRetryPolicy(60*60000,0));
        NetworkQueue.getInstance(this).add(stringRequest);

    }

    /**
     * Shows a plain message with one OK button. It is not cancelable, so only OK closes it, and
     * the empty handler relies on the dialog's own dismiss on button press.
     */
    public final void showMessageDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.message);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

        // getButton returns the button only after show(), so the colour is set here.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_alert));
    }

    /**
     * The message and button text follow the stored language. Unlike the other dialogs here, the
     * button colour is left at the theme default.
     */
    public final void showConnectionError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);
        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        builder.setMessage(language.compareToIgnoreCase("en") == 0?"Connection problem, Please try later!":"\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(language.compareToIgnoreCase("en") == 0?"OK":"\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads both tokens with null defaults and sends them as headers. AuthResponseHandler receives
     * the tag, eventId and replyId it is given, and SessionExpiredHandler receives a failure.
     */
    public final void refreshSession(String methodName,String eventId,String replyId) {

        String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);
        String authUrl = "https://api.service.example/v1/registerservice/refresh";
        com.android.volley.Request authRequest = new EventRefreshTokenRequest(EventDetailsActivity.this,authUrl, new AuthResponseHandler(EventDetailsActivity.this,methodName,eventId,replyId), new SessionExpiredHandler(EventDetailsActivity.this),refreshToken,authToken);


        authRequest.setRetryPolicy(new RequestRetryPolicy(60*60000,0));

        NetworkQueue.getInstance(this).add(authRequest);

    }


}
