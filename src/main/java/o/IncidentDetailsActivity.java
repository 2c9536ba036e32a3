/*
 * Shows one incident with its request and reply conversation, and marks what the user has seen.
 * onCreate binds the views and the two adapters. It sets lv to "true" on stored notification
 * entries whose uk matches the intent's uniqueKey, then calls loadDetails with the intent's
 * subInfoId. loadDetails fetches the conversation, fills the header and attachment strip from the
 * first conversation, and adds every request and reply to ChatMessageAdapter. It then posts any
 * unviewed request ids and lowers the stored badge count. A 401 goes through refreshTokenAndRetry,
 * which stores new tokens and calls loadDetails again.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Several fields are package-private because listeners in this package reach them;
 * ViewedIdsCallback clears unViewedIds, for example.
 */
public class IncidentDetailsActivity extends BaseActivity {

    String submitInfoId;
    private RecyclerView recyclerView;
    private ChatMessageAdapter chatAdapter;
    private JSONObject notificationJson;
    private JSONArray messageArray;
    /**
     * Holds the incidentClosed string of the conversation being walked, which is passed into each
     * chat item built for it; after the loop it keeps the last conversation's value.
     */
    String incidentClosed;

    private String viewUrl;

    /**
     * totalUnviewedCount is the string form of data.totalUnviewedCount, which is subtracted from
     * the stored badge count after a load.
     */
    String incidentText,incidentLocation,totalUnviewedCount;
    TextView incidentIdText, descriptionText, moreTextView,regionText;
    RelativeLayout regionLayout,addImageLayout;
    private TextView dateText;
    private TextView typeText;
    ImageView incidentTypeIcon;
    private TextView locationText;
    private TextView riskText;
    ImageView riskIcon;

    private SharedPreferences prefs;
    private String uniqueKey,subInfoId;
    private String notificationArray;
    // progress dialog
    private ProgressDialog progressDialog;

    //MORE
    private String moreUrl;
    JSONObject conversationJson;
    JSONArray requestArray;
    JSONArray replyArray;
    JSONArray filesArray;

    RecyclerView userRecyclerView;
    MediaListAdapter mediaAdapter;
    private RelativeLayout mediaContainer;
    /**
     * Full download URLs, one for each entry of the first conversation's incidentsFiles, in list
     * order; a tap on the media strip at position p opens imageNames.get(p).
     */
    ArrayList<String> imageNames = new ArrayList<>();
    /**
     * Ids of requests whose userViewed is "false". The load posts them to the view endpoint, and
     * ViewedIdsCallback empties the list once the server reports success.
     */
    ArrayList<String> unViewedIds = new ArrayList<>();
    String unViewedId;

    TextView attachmentsTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_details_screen);
        getSupportBar().hide();

        final IncidentDetailsActivity activity = this;

        userRecyclerView = (RecyclerView)findViewById(R.id.user_recycler_view);
        moreTextView=(TextView)findViewById(R.id.txtMore);
        userRecyclerView.setLayoutManager(
                new LinearLayoutManager(activity,
                        LinearLayoutManager.HORIZONTAL, false));

        //ACKNOWLEDGE BUTTON
        final Button btnAck = (Button) findViewById(R.id.btn_ack);
        // Returns RESULT_OK with the FROMDETAIL extra to the caller and closes; the caller sees
        // the result only if it started this screen for a result.
        btnAck.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v)
            {
                Intent intent = new Intent();
                intent.putExtra("FROMDETAIL", "fromDetails");
                setResult( RESULT_OK, intent);
                finish();


            }
        });

        incidentIdText = (TextView) findViewById(R.id.titlevalue);
        descriptionText = (TextView) findViewById(R.id.noteDescValue);
        mediaContainer=(RelativeLayout)findViewById(R.id.mediacomtainer);
        addImageLayout=(RelativeLayout)findViewById(R.id.addimagetab);
        attachmentsTitle=(TextView)findViewById(R.id.txtAttachements);
        descriptionText.setOnLongClickListener(new CopyTextLongClickListener(activity));

        typeText = (TextView) findViewById(R.id.incTypevalue);
        incidentTypeIcon=(ImageView)findViewById(R.id.imgview_inciconType);
        dateText = (TextView) findViewById(R.id.incDateValue);

        riskIcon=(ImageView)findViewById(R.id.riskIcon);
        riskText = (TextView) findViewById(R.id.riskValue);
        locationText = (TextView) findViewById(R.id.incLocValue);
        regionText = (TextView) findViewById(R.id.regionValue);
        regionLayout= (RelativeLayout) findViewById(R.id.regionview);

        //CONSTRUCT DATA
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        chatAdapter = new ChatMessageAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(chatAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //INITIALIZE PROGRESS DIALOG
        progressDialog = new ProgressDialog( this);

        // The stored "language" preference decides the text: "en" (compared ignoring case, and the
        // default when unset) gives English, and any other value gives the fixed non-English
        // string; the same check is repeated for each localized text below.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so the back key cannot close it; only the dismiss calls in the request
        // handlers remove it.
        progressDialog.setCancelable(false);




        // A media tap opens a player when the URL contains ".mp4" or ".MOV" anywhere,
        // case-sensitively, so a file named clip.mov goes to the image viewer. Uri.encode leaves
        // dots as they are, so a name like clip.mp4 keeps its ".mp4" inside the URL.
        RecyclerTouchListener onTouchListener = new RecyclerTouchListener(activity,
                userRecyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position lines up with imageNames because toKeyValueList keeps the list
                // order for the adapter.
                String subPath=imageNames.get(position);
                if(subPath.contains(".mp4")||subPath.contains(".MOV")) {
                    Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                    intent.putExtra("SelectedVideo", subPath);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                    intent.putExtra("SelectedImage", subPath);
                    startActivity(intent);
                }
            }
        });

        userRecyclerView.addOnItemTouchListener(onTouchListener);

        subInfoId = getIntent().getStringExtra("subInfoId");
        Log.i("*****subInfoId***",subInfoId);
        uniqueKey=getIntent().getStringExtra("uniqueKey");
        /////////////////////////// SAVE NOTIFICATION ARRAY /////////////////////////
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        getSupportBar().hide();

        // The notification store defaults to an empty string when nothing has been saved yet.
        notificationArray = prefs.getString("notificationArray","");
        Log.i("@@ NOTIFICATION", notificationArray);
        try {
            // Parsing is skipped for an empty value or the literal "null", so a fresh install
            // never reaches the JSON parser.
            if(!(notificationArray.equals("")||notificationArray.isEmpty()||notificationArray.equals("null"))){
                String job;
                //fill array with obj& string data - the prefs array
                notificationJson = new JSONObject(notificationArray);
                messageArray = notificationJson.getJSONArray("message");
                job=String.valueOf(messageArray.length());
                Log.i("@@ job",job);
                String jobData=String.valueOf(messageArray);
                Log.i("@@ jobData",jobData);
                if (messageArray.length() > 0) {

                    // Stepping through the array of msgs
                    for (int n = 0; n < messageArray.length(); n++) {

                        JSONObject obj = messageArray.getJSONObject(n);
                        String ids= obj.getString("uk");
                        Log.i("uk",ids);

                        // mark the notification of this incident as viewed
                        if(ids.equals(uniqueKey)){
                            // put changes the entry inside messageArray itself, which is why
                            // writing notificationJson back below carries the flag.
                            obj.put("lv","true");
                        }
                        String upadtedResult=String.valueOf(obj);
                        Log.i("@@ updated",upadtedResult);

                    }
                    notificationJson.put("message", messageArray);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("notificationArray", notificationJson.toString());
                    // apply saves in the background, so the activity does not wait for the disk
                    // write.
                    editor.apply();

                }

            }
        } catch (JSONException e) {
            // Bad JSON or a missing "message" or "uk" abandons the marking, and nothing is saved
            // because the write comes after the loop; the details still load below.
            e.getMessage();
        }


        loadDetails(subInfoId);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This only replaces the stored intent; onCreate already read the extras, and no reload
        // starts here.
        setIntent(intent);
    }

    /**
     * Pairs each string with the fixed key "Normal User" in the same order; an empty list gives an
     * empty list.
     */
    public static List<KeyValue> toKeyValueList(List<String> ImagesList){

        List<KeyValue> finalList = new ArrayList<KeyValue>();
        for (String str:ImagesList) {
            finalList.add(new KeyValue("Normal User", str));
        }
        return finalList;
    }

    /**
     * Shows the blocking progress dialog, then queues the GET. The infoId is appended to the URL
     * without encoding. Both the response and error listeners below dismiss the dialog on every
     * path except an error status other than 401, 402, 404 or 500, which is only logged.
     */
    private void loadDetails(String incId) {

        progressDialog.show();
        moreUrl = "https://api.portal.example/v1/registerservice/conversation/submitinfo?infoId=" + incId;
        Log.i("MORE_URL",moreUrl);

        final IncidentDetailsActivity activity = this;
        // The raw listener receives the StringRequest body, which is why the result is cast to
        // String.
        Request stringRequest = new IncidentConversationRequest(this, moreUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String s = (String) result;
                try {
                    JSONObject object = new JSONObject(s);
                    Log.i(" MORE res", object.toString());
                    // The success flag has to be present and true; otherwise the else branch below
                    // only dismisses the dialog and leaves the screen empty.
                    if (object.has("success") && object.getBoolean("success")) {
                        progressDialog.dismiss();
                        // getString turns a numeric value into its text, so 3 becomes "3", which
                        // is parsed as an int again for the badge update.
                        totalUnviewedCount=object.getJSONObject("data").getString("totalUnviewedCount");
                        //get conversations array
                        JSONArray conversationArray = object.getJSONObject("data").getJSONArray("conversations");
                        // With no conversations only the dialog is shown and nothing is filled;
                        // either dialog action finishes the activity.
                        if(conversationArray.length()==0){
                            progressDialog.dismiss();
                            // activate the alert dialog
                            AlertDialog.Builder alert = new AlertDialog.Builder( activity);
                            alert.setTitle(R.string.message);
                            alert.setMessage(R.string.norecords_Error)
                                    .setCancelable( false)
                                    .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new FinishOnClickListener(activity));
                            AlertDialog dialog = alert.create();
                            dialog.setCanceledOnTouchOutside( true);
                            dialog.setOnCancelListener(new FinishOnCancelListener(activity));
                            dialog.show();
                            return;
                        }

                        // The header and attachments come only from the first conversation, while
                        // the chat loop below walks all of them.
                        conversationJson = conversationArray.getJSONObject(0);
                        Log.i("*****conversationJob***",conversationJson.toString());

                        incidentIdText.setText(getString(R.string.txt_Inc_ID)+" "+incId);

                        // incidentCreationTime is taken as epoch milliseconds and formatted in the
                        // device time zone, so "0" shows as 01/01/1970 on a UTC device.
                        String createdTimeStamp=conversationJson.getString("incidentCreationTime");
                        Log.i("//cretaedTimeStamp////",createdTimeStamp);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                        String date = simpleDateFormat.format(new Date(Long.parseLong(createdTimeStamp)));
                        Log.i("//date////",date);
                        dateText.setText(date);

                        submitInfoId=conversationJson.getString("submitInfoId");

                        incidentText = conversationJson.getString("incidentsText");
                        descriptionText.setText(incidentText);
                        // Lets a long description scroll inside its own view instead of being cut
                        // off.
                        descriptionText.setMovementMethod(new ScrollingMovementMethod());

                        incidentLocation = conversationJson.getString("incidentLoc");
                        locationText.setText(incidentLocation);

                        // optString gives "null" for a JSON null and "" for a missing key. Only
                        // "null" hides the region row; an empty name still shows the row with
                        // empty text.
                        String regionName =PreferenceManager.getDefaultSharedPreferences(activity).getString("language", "en").compareToIgnoreCase("en") == 0 ? conversationJson.optString("areaEn") : conversationJson.optString("areaAr");
                        if (!regionName.equals("null")) {
                            regionLayout.setVisibility(View.VISIBLE);
                            regionText.setText(regionName);
                        }else{
                            regionLayout.setVisibility(View.GONE);
                        }

                        //INCIDENT TYPE
                        int id=conversationJson.getInt("submitInfoId");
                        // Types 1 to 5 each set a label and a Glide-loaded icon cached on disk.
                        // Any other value leaves both views as the layout set them, and a missing
                        // incidentType throws into the connection-error path.
                        if (conversationJson.getInt("incidentType") == 1) {
                            typeText.setText(getString(R.string.security_information));
                            Glide.with(activity)
                                    .load(R.drawable.securityicon)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(incidentTypeIcon);
                        }
                        else if (conversationJson.getInt("incidentType") == 2) {
                            typeText.setText(getString(R.string.traffic_information));
                            Glide.with(activity)
                                    .load(R.drawable.trafficicon)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(incidentTypeIcon);
                        }
                        else if (conversationJson.getInt("incidentType") == 3) {
                            typeText.setText(getString(R.string.social_information));
                            Glide.with(activity)
                                    .load(R.drawable.socialicon)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(incidentTypeIcon);
                        }
                        else if (conversationJson.getInt("incidentType") == 4) {
                            typeText.setText(getString(R.string.general_information));

                            Glide.with(activity)
                                    .load(R.drawable.othericon)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(incidentTypeIcon);

                        }
                        else if (conversationJson.getInt("incidentType") == 5) {
                            typeText.setText(getString(R.string.cyber_crime));

                            Glide.with(activity)
                                    .load(R.drawable.cybercrime)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(incidentTypeIcon);

                        }

                        //RISK STATUS
                        if (conversationJson.getInt("incidentRisk") == 1) {
                            String text = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Low Risk" : "\u0642\u0644\u064a\u0644 \u0627\u0644\u062e\u0637\u0648\u0631\u0629";
                            riskText.setText(text);
                            riskIcon.setImageResource(R.drawable.greenviewroundbg);
                        } else if (conversationJson.getInt("incidentRisk") == 2) {
                            String text = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Medium Risk" : "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u062e\u0637\u0648\u0631\u0629";
                            riskText.setText(text);
                            riskIcon.setImageResource(R.drawable.orangeviewroundbg);
                        } else if (conversationJson.getInt("incidentRisk") == 3) {
                            String text = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", "en").compareToIgnoreCase("en") == 0 ? "High Risk" : "\u0641\u0627\u0626\u0642 \u0627\u0644\u062e\u0637\u0648\u0631\u0629";
                            riskText.setText(text);
                            riskIcon.setImageResource(R.drawable.redviewroundbg);
                        }

                        //ADDITIONAL FILES
                        if(!conversationJson.isNull("incidentsFiles")){
                            filesArray=conversationJson.getJSONArray("incidentsFiles");
                            // The add-image tab appears only for a non-empty list, while the
                            // attachments title appears whenever the key holds an array, even an
                            // empty one.
                            if(!(filesArray.length() <= 0)){
                                addImageLayout.setVisibility(View.VISIBLE);
                            }
                            attachmentsTitle.setVisibility(View.VISIBLE);
                            
                            //get each fil & append the name to url &  and add to a list<String>
                            for(int n=0; n < filesArray.length(); n++)
                            {
                                // toString gives the JSON text of a non-string entry, so numbers
                                // become file names too.
                                String fileName=filesArray.get(n).toString();
                                Log.i("111111fileName",fileName);
                                // The name is encoded into the filename query with a fixed
                                // userId=1; for example, "a b.jpg" becomes "a%20b.jpg".
                                String combinedLink="https://api.portal.example/v1/fileservice/ftp/download/attachment?userId=1&filename="+Uri.encode(fileName);
                                imageNames.add(combinedLink);
                                //DISPLAY THE FINAL LIST
                                Log.i("11111imagesName",imageNames.toString());
                                
                            }
                            // The adapter is built once after all links are collected, so its
                            // positions match imageNames.
                            mediaAdapter = new MediaListAdapter(IncidentDetailsActivity.this, toKeyValueList(imageNames));
                            userRecyclerView.setAdapter(mediaAdapter);

                        }

                        //LIST ALL AVAALABLE REQ&RES
                        for (int n = 0; n < conversationArray.length(); n++) {
                            // Storing each json item in variable
                            JSONObject objs = new JSONObject(conversationArray.get(n).toString());
                            // Overwritten for each conversation, so each item carries the closed
                            // state of its own conversation.
                            incidentClosed = objs.getString("incidentClosed");
                            requestArray = objs.getJSONArray("request");
                            Log.i("reqArray",requestArray.toString());
                              // The "more" text is shown as soon as any conversation has a request
                              // and is never hidden here.
                              if(!(requestArray.length() <= 0)){
                                  moreTextView.setVisibility(View.VISIBLE);
                              }
                            for (int k = 0; k < requestArray.length(); k++) {
                                JSONObject objsReq = new JSONObject(requestArray.get(k).toString());
                                // getString throws when any of these fields is missing. That ends
                                // the whole fill with the connection dialog, and items already
                                // added stay in the list.
                                String reqmsg=objsReq.getString("description");
                                Log.i("REQ MESSAGE",reqmsg);
                                String reqcreatedTime=objsReq.getString("createdTime");
                                Log.i("reqcreatedTimeValue",reqcreatedTime);
                                String reqreplied=objsReq.getString("replied");
                                Log.i("reqrepliedValue",reqreplied);
                                String reqfileName=objsReq.getString("fileName");
                                Log.i("reqfileNameValue",reqfileName);
                                String reqCId=objsReq.getString("conversationId");
                               String reqId=objsReq.getString("id");
                                Log.i("***CID***",reqCId);

                                // The comparison is with the string "false", which also matches a
                                // JSON boolean false because getString turns it into text.
                                if(objsReq.getString("userViewed").equals("false")){
                                    unViewedId=objsReq.getString("id");
                                    unViewedIds.add(unViewedId);
                                    Log.i("unViewdiDClick***",unViewedId);
                                }

                                boolean isRequest = true;
                                boolean hasAttachment;

                                // A JSON null fileName reads as "null", so both null and empty
                                // names mean no attachment.
                                if(!reqfileName.equals("null") && !reqfileName.isEmpty()){
                                    hasAttachment=true;
                                }else{
                                    hasAttachment=false;
                                }
                                EmergencyContact message = new EmergencyContact(reqmsg,isRequest,hasAttachment,reqcreatedTime,reqreplied,reqfileName,reqCId,requestArray,incId,reqId,incidentClosed);
                                // The item goes straight into the adapter's list, and
                                // notifyItemInserted at the new last index keeps the RecyclerView
                                // in step without a full refresh.
                                chatAdapter.messages.add(message);
                                int newMsgPosition = chatAdapter.messages.size() - 1;
                                chatAdapter.notifyItemInserted(newMsgPosition);

                                // Every request must carry a reply array, even an empty one, or
                                // the JSON error path is taken.
                                replyArray= objsReq.getJSONArray("reply");

                                // A single files list serves all replies of this request; it is
                                // filled only for the first reply and passed to every reply item.
                                List<String> files = new ArrayList<>();
                                // This local filesArray hides the attachments field of the same
                                // name within this request's loop.
                                JSONArray filesArray= new JSONArray();
                                JSONObject objRes=null;
                                for (int j = 0; j < replyArray.length(); j++)
                                {

                                    objRes = new JSONObject(replyArray.get(j).toString());
                                    filesArray=objRes.getJSONArray("files");
                                    String message1=objRes.getString("description");
                                    Log.i("RES MESSAGE",message1);
                                    String reslfileName=objRes.getString("fileName");
                                    Log.i("resfileNameValue",reslfileName);
                                    String replymsgId=objRes.getString("id");
                                    Log.i("replymsgIdValue",replymsgId);

                                    // A reply without text has objRes cleared here, and the check
                                    // below then skips it, so the null is never dereferenced.
                                    if(message1==null||message1.isEmpty()||message1.equals("null")){
                                        objRes = null;
                                    }

                                    if (replyArray.length() == 0 || message1==null||message1.isEmpty()||message1.equals("null")) {
                                        // replies without text add no chat item
                                    }else{
                                        // With replies r0 (2 files) and r1 (1 file), r0 gets an
                                        // attachment flag and r0's two names, and r1 gets no flag
                                        // but the same list. If r0 has no text, it is skipped, and
                                        // r1 still takes this else path because j is 1.
                                        if (j == 0 && filesArray.length() > 0)                        // only adds a chat item for the file to the first reply of the request message
                                        {
                                            if (filesArray.length() > 0) // collect the file names of the reply
                                            {
                                                for (int i2 = 0; i2 < filesArray.length(); i2++)
                                                {
                                                    files.add(filesArray.getString(i2));
                                                }
                                            }

                                            boolean isResponse = false;
                                            boolean hasAttachment1 = true;

                                            // Replies pass false in the slot where requests pass
                                            // true, plus the file names and the reply's own id and
                                            // times.
                                            EmergencyContact response = new EmergencyContact(objRes.optString("description"),isResponse, hasAttachment1,objRes.getString("createdTime"),objRes.getString("replied"),files,objsReq.getString("conversationId"),requestArray,incId,objRes.getString("id"),incidentClosed);
                                            chatAdapter.messages.add(response);
                                            int newMsgPosition1 = chatAdapter.messages.size() - 1;
                                            chatAdapter.notifyItemInserted( newMsgPosition1);
                                        }
                                        else
                                        {
                                            boolean hasAttachment1;
                                            hasAttachment1 = false;
                                            boolean isResponse = false;
                                            EmergencyContact response = new EmergencyContact(objRes.optString("description"),isResponse, hasAttachment1,objRes.getString("createdTime"),objRes.getString("replied"),files,objsReq.getString("conversationId"),requestArray,incId,objRes.getString("id"),incidentClosed);
                                            chatAdapter.messages.add(response);
                                            int newMsgPosition2 = chatAdapter.messages.size() - 1;
                                            chatAdapter.notifyItemInserted( newMsgPosition2);
                                        }
                                    }

                                }
                            }

                        }
                    } else {
                        progressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    // Any missing or mistyped field ends the fill here with the connection dialog;
                    // the unviewed-id update below still runs.
                    progressDialog.dismiss();
                    showConnectionError();
                }
                // This runs after both the success and failure paths whenever any unviewed ids
                // were collected, even if filling stopped partway.
                if(unViewedIds.size() > 0) {
                    viewUrl="https://api.portal.example/v1/registerservice/conversation/user/view";
                    Log.i("VIEW URL","https://api.portal.example/v1/registerservice/conversation/user/view");
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("type", "conversation");
                        jsonBody.put("viewed", true);

                        JSONArray unViewedIdArray = new JSONArray();
                        for(String unViewedId: unViewedIds) {
                            // Ids are sent as numbers; for example, "12" and "15" give
                            // {"type":"conversation","viewed":true,"ids":[12,15]}.
                            unViewedIdArray.put(Integer.parseInt(unViewedId));
                        }
                        jsonBody.put("ids",unViewedIdArray);

                    } catch (JSONException e) {
                    }
                    // A success reply empties unViewedIds through ViewedIdsCallback, and failures
                    // go to IncidentViewUpdateErrorListener.
                    Request viewedIdsRequest = new IncidentViewUpdateRequest(IncidentDetailsActivity.this, viewUrl, jsonBody, new ViewedIdsCallback(activity), new IncidentViewUpdateErrorListener(activity));
                    viewedIdsRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                    // The request is only queued; the badge update below runs at once and does not
                    // depend on its outcome.
                    RequestQueueHolder.getInstance(IncidentDetailsActivity.this).add(viewedIdsRequest);
                    // decrement the badge count when the user views a record
                    Log.i(" IN totalUnviewedCount",totalUnviewedCount);
                    String badgeCount=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("BADGECOUNT","");

                    // Both strings are parsed as ints and subtracted: BADGECOUNT "7" and
                    // totalUnviewedCount "3" store and show 4. No lower bound is applied, so 2 and
                    // 5 give -3.
                    if(!totalUnviewedCount.isEmpty() && !badgeCount.isEmpty()) {
                        int count=Integer.parseInt(badgeCount);
                        int currentCount=count-Integer.parseInt(totalUnviewedCount);

                        //BADGE HELPER CALL
                        BadgeHelper.setBadgeCount(getApplicationContext(), currentCount);
                        //STORE BADGE COUNT
                        SessionUtils.savePreference("BADGECOUNT", String.valueOf(currentCount), getApplicationContext());
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed first so that any error dialog or login screen is not
                // hidden behind it.
                progressDialog.dismiss();
                // a missing network response is shown as a connection problem
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));
                    // 401 renews the tokens and reloads this incident under the action
                    // "calfallowup". 402 saves null for RID, RNAME and ATOKEN and opens
                    // LoginActivity without closing this screen. 404 and 500 show the connection
                    // dialog, and other statuses are only logged.
                    if (statusCode == 401) {
                        refreshTokenAndRetry("calfallowup", incId);
                    } else if (statusCode == 402) {
                        SessionUtils.savePreference("RID", null, getApplicationContext());
                        SessionUtils.savePreference("RNAME", null, getApplicationContext());
                        SessionUtils.savePreference("ATOKEN", null, getApplicationContext());
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else if (statusCode == 500) {
                        showConnectionError();
                    }
                    else if (statusCode == 404) {
                        showConnectionError();
                    }
                } else {
                    showConnectionError();
                }
            }
        });

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        // Adding request to request queue
        RequestQueueHolder.getInstance(this).add(stringRequest);


    }

    /**
     * The dialog cannot be closed with the back key; its button only closes it and, unlike the
     * no-records dialog, leaves this screen open.
     */
    public final void showConnectionError() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.dialog_Error);
        alert.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        AlertDialog dialogConnection = alert.create();
        dialogConnection.show();
    }

    /**
     * Sends the stored ATOKEN and refreshToken (null when absent) to the refresh endpoint. Only
     * action "calfallowup", compared ignoring case, leads to a reload, by calling
     * loadDetails(retryData). Any other action, such as "notificationViewUpdate", only stores the
     * new tokens.
     */
    public final void refreshTokenAndRetry(final String action, final String retryData) {
       String token =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN",null);
       String refreshToken=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken",null);
       final  IncidentDetailsActivity activity = this;
       TokenRefreshRequest refreshTokenRequest = new TokenRefreshRequest(activity, "https://api.portal.example/v1/registerservice/refresh", new Response.Listener() {
                  @Override
                  public void onResponse(Object result) {
                      // response
                    String s = (String) result;
                      try {
                          JSONObject object = new JSONObject(s);
                          if (object.has("success") && object.getBoolean("success")) {

                              JSONObject data = object.getJSONObject("data");
                              // Both new tokens are saved before the retry, because the retried
                              // request reads ATOKEN from preferences when it is sent.
                              SessionUtils.savePreference("ATOKEN", data.getString("authToken"), getApplicationContext());
                              SessionUtils.savePreference("refreshToken", data.getString("refreshToken"), getApplicationContext());
                              // GET TOKEN AND RETRY CURRENT REQUEST
                              if(action.equalsIgnoreCase("calfallowup")){
                                  loadDetails(retryData);
                              }

                          }else{
                              // getString throws when errorCode is absent, and the empty catch
                              // then ends handling silently; only the code "402" signs the user
                              // out.
                              String errorCode =  object.getString("errorCode");
                              if(errorCode.equals("402")){
                                  SessionUtils.savePreference("RID", null, getApplicationContext());
                                  SessionUtils.savePreference("RNAME", null, getApplicationContext());
                                  SessionUtils.savePreference("ATOKEN", null, getApplicationContext());

                                  Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                  startActivity(intent);
                              }
                          }
                      } catch (JSONException e) {
                      }
                  }
              }, new Response.ErrorListener() {
                  // Without a response nothing is done. With one, every status opens the login
                  // screen once.
                  @Override
                  public void onErrorResponse(final VolleyError error) {
                      // error
                      if(error.networkResponse != null) {

                      int statusCode= error.networkResponse.statusCode;
                      Log.i("ERROR code ",String.valueOf(statusCode));
                      if(statusCode == 402)
                      {
                          SessionUtils.savePreference("RID", null, getApplicationContext());
                          SessionUtils.savePreference("RNAME", null, getApplicationContext());
                          SessionUtils.savePreference("ATOKEN", null, getApplicationContext());
                          Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                          startActivity(intent);
                      }else if(statusCode == 500){
                          SessionUtils.savePreference("RID", null, getApplicationContext());
                          SessionUtils.savePreference("RNAME", null, getApplicationContext());
                          SessionUtils.savePreference("ATOKEN", null, getApplicationContext());
                          Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                          startActivity(intent);
                      } else {
                          // This runs for any other status, so every status reaches the login
                          // screen once.
                          SessionUtils.savePreference("RID", null, getApplicationContext());
                          SessionUtils.savePreference("RNAME", null, getApplicationContext());
                          SessionUtils.savePreference("ATOKEN", null, getApplicationContext());
                          Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                          startActivity(intent);
                      }
                      }
                  }
              },refreshToken,token);
              // The queue is fetched with the application context, unlike loadDetails, which
              // passes the activity.
              RequestQueueHolder.getInstance(getApplicationContext()).add(refreshTokenRequest);


  }

}
