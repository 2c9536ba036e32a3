/*
 * Shows one incident's details using only the extras of the launching intent. Two extras are text
 * maps that it parses into lookup tables for incident type and risk names. A third extra, the
 * conversationJob JSON, fills the header, date, description, icon and attachment list. Its
 * "request" array then fills the chat list, with each request followed by that request's replies.
 * All of this runs once in onCreate. imageUrls is filled in the same order as the attachment list,
 * so the tap listener can look up a tapped position in it directly.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class IncidentDetailActivity extends CompatActivity {
    private TextView headerText, titleText, dateText, incidentText;
    private String submitInfoId, incidentsText;
    private ImageView notificationImage;
    private RelativeLayout mediaContainer;
    private RelativeLayout attachmentContainer;
    private TextView attachmentsLabel;
    private ImageView iconType;
    private String incidentLocation,incidentType;
    private String incidentTypeName;
    private String incidentRiskName;
    private ChatMessageAdapter chatAdapter;
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Holds the "request" array of the incident JSON. Each chat entry, request or reply, is given
     * a reference to it.
     */
    private JSONArray requestArray;
    private JSONObject incidentJson;
    private String subInfoId;
    private String conversationId, conversationJob;
    private String incidentClosed;

    private androidx.recyclerview.widget.RecyclerView userRecyclerView;
    private o.MediaListAdapter mediaListAdapter;

    /**
     * Reassigned for every request while the chat list is built, so afterwards it holds the
     * replies of the last request only.
     */
    private JSONArray replyArray;
    /**
     * Index i is the URL shown at position i of the horizontal attachment list. The tap listener
     * relies on that match.
     */
    ArrayList<String>imageUrls=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_more_screen);
        getCompatActionBar().hide();


        userRecyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.user_recycler_view);
        // horizontal list
        userRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, 0, false));


        // The button only closes the activity. Nothing is returned to the caller.
        Button button = (Button) findViewById(R.id.btn_ack);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IncidentDetailActivity.this.finish();
            }
        });

        titleText = (TextView) findViewById(R.id.titlevalue);
        headerText = (TextView) findViewById(R.id.txtview_title);
        dateText = (TextView) findViewById(R.id.txtDateValue);
        incidentText = (TextView) findViewById(R.id.noteDescValue);
        notificationImage = (ImageView) findViewById(R.id.notificationImage);
        mediaContainer = (RelativeLayout) findViewById(R.id.mediacomtainer);
        attachmentContainer = (RelativeLayout) findViewById(R.id.addimagetab);
        attachmentsLabel = (TextView) findViewById(R.id.txtAttachements);
        iconType = (ImageView) findViewById(R.id.imgview_iconType);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerView);

        // The chat adapter starts empty. Entries are appended straight to its messages list, with
        // one notifyItemInserted call each.
        chatAdapter = new ChatMessageAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(chatAdapter);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        androidx.recyclerview.widget.RecyclerView recyclerView1=userRecyclerView;
        // The listener is attached to the attachment list, not the chat list. The position it
        // receives indexes imageUrls, which buildUsers turns into the adapter's items in the same
        // order.
        RecyclerTouchListener itemClickListener= new RecyclerTouchListener(this, recyclerView1, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                String selectedmImage=imageUrls.get(position);

                // The test is a case-sensitive substring match anywhere in the URL. For example
                // "clip.mp4" opens the video player, while "photo.jpg" and "clip.MP4" both open
                // the image viewer.
                if (selectedmImage.contains(".mp4") || selectedmImage.contains(".MOV")){

                    Intent intent = new Intent(getApplicationContext(),VideoPlayerActivity.class);
                    intent.putExtra("SelectedVideo",selectedmImage);
                    startActivity(intent);



                }else {
                    Intent intent = new Intent(getApplicationContext(),ImageViewerActivity.class);
                    intent.putExtra("SelectedImage",selectedmImage);
                    startActivity(intent);

                }


            }



        });
        recyclerView1.addOnItemTouchListener(itemClickListener);



        // Retrieve data from Intent
        subInfoId = getIntent().getStringExtra("submitInfoId");
        // The title shows the raw submitInfoId extra, not the value read from the JSON later.
        titleText.setText(subInfoId); // Set item ID/title

        // Only conversationJob is parsed below, and it is read again into a local of the same
        // name.
        conversationId = getIntent().getStringExtra("conversationId");
        conversationJob = getIntent().getStringExtra("conversationJob");

        Log.i("*****subInfoId***",subInfoId);
        Log.i("*****consionId***",conversationId);



        // map for incidentType
        String incidentypeMap = getIntent().getStringExtra("incidentypeMap");
        Log.i("*****incidentypeMap***",incidentypeMap);
        // Expects the extra as non-null text in the form "{1=Security, 2=Traffic}". Dropping the
        // first and last character gives "1=Security, 2=Traffic". That splits on "," and then on
        // "=", and both sides are trimmed. Entries without "=" are skipped, and keys and values must
        // not contain "," or "=".
        String value=incidentypeMap.substring(1,incidentypeMap.length()-1);
        String [] entries = value.split(",");
        Map<String, String> typeMap = new HashMap<>();
        Log.i("TYPE map***",typeMap.toString());



        // HashMap.put keeps the last value for a repeated key. A piece like "a=b=c" splits into
        // three parts and only "a" and "b" are used.
        for (String values : entries) {
            String[] values2=values.split("=");

            if (values2.length < 2) continue;
            typeMap.put(values2[0].trim(), values2[1].trim());
        }


// end map incidentType

        // map for incidentRisk

        String incidenRiskMap = getIntent().getStringExtra("incidenRiskMap");
        Log.i("*****incidenRiskMap***",incidenRiskMap);
        // Same format and parsing as the type map, so "{1=Low, 2=High}" yields "1" to "Low" and
        // "2" to "High". The extra must have at least two characters for substring to succeed.
        String value1=incidenRiskMap.substring(1,incidenRiskMap.length()-1);
        String [] entries1 = value1.split(",");
        Map<String, String> riskMap = new HashMap<>();



        for (String values : entries1) {
            String[] values2=values.split("=");

            if (values2.length < 2) continue;
            riskMap.put(values2[0].trim(), values2[1].trim());
        }


// end map incidentRisk




        // Retrieve data from Intent
        String conversationJob = getIntent().getStringExtra("conversationJob");

            try {
                // Every getString and getJSONArray below throws JSONException when its key is
                // missing. That ends the whole block at the catch, so views not yet set keep their
                // layout values.
                incidentJson = new JSONObject(conversationJob);
                Log.i("*****conversationJob***",incidentJson.toString());




                // Access fields from the JSON object
                String cretaedTimeStamp = incidentJson.getString("incidentCreationTime");
                Log.i("//cretaedTimeStamp////",cretaedTimeStamp);
                // incidentCreationTime is read as epoch milliseconds and formatted in the device's
                // default time zone. For example "0" becomes "01/01/1970" on a UTC device.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date date = new Date(Long.parseLong(cretaedTimeStamp));
                String dateValue = simpleDateFormat.format(date);
                Log.i("//date////",dateValue);

                submitInfoId = incidentJson.getString("submitInfoId");

                incidentsText = incidentJson.getString("incidentsText");
                incidentText.setText(incidentsText);
                incidentText.setMovementMethod(new ScrollingMovementMethod());

                incidentLocation = incidentJson.getString("incidentLoc");
                // The date and location are joined into one line, for example "01/01/1970, Main
                // Street".
                dateText.setText(dateValue + ", " + incidentLocation); // Set date
                // If incidentType is present
                incidentType  = incidentJson.getString("incidentType");
                 // The header changes only when the type code is non-empty and present in typeMap.
                 // Icons exist for codes "1" to "4"; any other mapped code leaves iconType as it
                 // was.
                 if (!(incidentType==null || incidentType.isEmpty() || !typeMap.containsKey(incidentType))) {
                     incidentTypeName =typeMap.get(incidentType);
                     headerText.setText(submitInfoId + ", " + incidentTypeName);
                     // Set icon based on type
                     if (incidentType.equals("1")) {
                         Glide.with(this).load(R.drawable.securityicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                                 .into(iconType);
                     } else if (incidentType.equals("2")) {
                         Glide.with(this).load(R.drawable.trafficicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                                 .into(iconType);
                     } else if (incidentType.equals("3")) {
                         Glide.with(this).load(R.drawable.socialicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                                 .into(iconType);
                     } else if (incidentType.equals("4")) {
                         Glide.with(this).load(R.drawable.othericon).diskCacheStrategy(DiskCacheStrategy.ALL)
                                 .placeholder(R.drawable.othericon)
                                 .into(iconType);
                     }
                 }

                // show the risk value
               String incidentRisk =incidentJson.getString("incidentRisk");
                incidentClosed = incidentJson.getString("incidentClosed");
                Log.i("@@incidentStatus////",incidentClosed);

                Log.i("//incidentRisk////",incidentRisk);


                // When the risk code is known, the header set above is overwritten with all three
                // parts, for example "A12, Security, High".
                if (!(incidentRisk==null || incidentRisk.isEmpty() || !riskMap.containsKey(incidentRisk))){

                     incidentRiskName = riskMap.get(incidentRisk);
                    Log.i("//incidentRisknmae////",incidentRiskName);


                    headerText.setText(submitInfoId + ", " + incidentTypeName+ ", "+incidentRiskName);
                }


              //display images
                // Handle incidentsFiles (if available)
                if (!incidentJson.isNull("incidentsFiles")) {
                    JSONArray mediaFilesArray = incidentJson.getJSONArray("incidentsFiles");
                    // An empty array still shows the label and sets an empty adapter, but the
                    // container stays hidden.
                    if (mediaFilesArray.length() > 0) {
                        // Show attachment container if files exist
                        attachmentContainer.setVisibility(View.VISIBLE);
                    }
                    // Show the attachments label
                    attachmentsLabel.setVisibility(View.VISIBLE);



                    // Build the download URL for each media file
                    for (int i = 0; i < mediaFilesArray.length(); i++) {
                        String mediaImage = mediaFilesArray.get(i).toString();
                        Log.i("111111fileName",mediaImage);
                        // Each file name is URI-encoded so that characters such as spaces or "&"
                        // cannot break the query string it is appended to.
                        String fullUrl = "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename="+Uri.encode(mediaImage);
                        imageUrls.add(fullUrl);
                        Log.i("11111imagesName", imageUrls.toString());

                    }
                    // Built after the loop, so the adapter sees every URL at once and in the same
                    // order as imageUrls.
                    mediaListAdapter = new o.MediaListAdapter(this, buildUsers(imageUrls));
                    userRecyclerView.setAdapter(mediaListAdapter);


                }


                // Get the "request" array
                requestArray=incidentJson.getJSONArray("request");
                Log.i("reqArray",requestArray.toString());

                for (int i = 0; i < requestArray.length(); i++) {

                    // Each element is re-parsed from its string form into a new JSONObject before
                    // its fields are read.
                    JSONObject reqObj = new JSONObject(requestArray.get(i).toString());
                    String description = reqObj.getString("description");
                    Log.i("REQ MESSAGE",description);
                    String createdTimeValue = reqObj.getString("createdTime");
                    Log.i("reqcreatedTimeValue",createdTimeValue);
                    String repliedValue = reqObj.getString("replied");
                    Log.i("reqrepliedValue",repliedValue);
                    String fileNameValue = reqObj.getString("fileName");
                    Log.i("reqfileNameValue",fileNameValue);
                    String conversationIdValue = reqObj.getString("conversationId");
                    reqObj.getString("id");

                    Log.i("***CID***",conversationIdValue);

                    // org.json returns the text "null" for a JSON null, so both that text and an
                    // empty name mean no file. For example "report.pdf" gives true and "null"
                    // gives false.
                    boolean isFileAvailable = !fileNameValue.equals("null") &&  !fileNameValue.isEmpty() ;

                    // Add the request message
                    EmergencyContact requestMessage = new EmergencyContact(description, true, isFileAvailable, createdTimeValue, repliedValue,
                            fileNameValue, conversationIdValue, requestArray, subInfoId, reqObj.getString("id"), incidentClosed);
                    // The request entry is appended before its replies, so the chat list reads
                    // request, replies, next request. Request entries pass true as the second
                    // argument, where reply entries pass false.
                    chatAdapter.messages.add(requestMessage);
                    int requestIndex = chatAdapter.messages.size() - 1;
                    chatAdapter.notifyItemInserted(requestIndex);

                    replyArray = reqObj.getJSONArray("reply");

                    // One filesList is created per request and passed to every reply entry of that
                    // request. It is filled only for the first reply.
                    List<String> filesList = new ArrayList<>();
                    JSONArray filesArray = new JSONArray();

                    // last reply that carried a description
                    JSONObject singleReplyArray = null;
                    for (int j = 0; j < replyArray.length(); j++) {

                        JSONObject replyObj = new JSONObject(replyArray.get(j).toString());
                         // filesArray always belongs to the current reply. A reply without a
                         // "files" key throws and ends the loop.
                         filesArray = replyObj.getJSONArray("files");

                        String descriptionText = replyObj.getString("description");
                        Log.i("RES MESSAGE",descriptionText);
                        String fileNameValue1 = replyObj.getString("fileName");
                        Log.i("resfileNameValue",fileNameValue1);
                        String msgId = replyObj.getString("id");
                        Log.i("replymsgIdValue",msgId);

                        // singleReplyArray only ever moves to a reply with a real description.
                        // Since the entry below needs the same condition, it always points at the
                        // current reply when used.
                        if (!(descriptionText == null || descriptionText.isEmpty() || descriptionText.equals("null"))) {
                            singleReplyArray = replyObj;
                        }

                        // Add the reply message
                        if (!(replyArray.length() == 0 || descriptionText == null || descriptionText.isEmpty() || descriptionText.equals("null"))) {
                            // Determine if the current reply index (j) is the first reply
                            if (j == 0 && filesArray.length() > 0) {
                                // Populate the filesList for the first reply
                                for (int k = 0; k < filesArray.length(); k++) {
                                    filesList.add(filesArray.getString(k));
                                }

                                // Example: replies [{"a", files ["x"]}, {"", ...}, {"b", files
                                // []}] give an entry "a" with file flag true and ["x"], no entry
                                // for the second, and an entry "b" with flag false. msgId is taken
                                // from the same reply, and the conversation id from the parent
                                // request.
                                addItem(singleReplyArray.optString("description"), false,
                                        true, singleReplyArray.getString("createdTime"),singleReplyArray.getString("replied"),
                                        filesList,
                                        reqObj.getString("conversationId"),
                                        requestArray,subInfoId,msgId,incidentClosed);
                            } else {
                                // Add only the text if the reply is not the first or doesn't have files
                                addItem(singleReplyArray.optString("description"), false,
                                        false,singleReplyArray.getString("createdTime"),
                                        singleReplyArray.getString("replied"),
                                        filesList,
                                        reqObj.getString("conversationId"),
                                        requestArray,subInfoId,msgId,incidentClosed);
                            }

                        }
                    }

                }

            } catch (JSONException e) {
                // The error is only printed. The activity stays open with whatever was filled
                // before the failure.
                e.printStackTrace();
            }
        }


    /**
     * Wraps each URL, in order, in a KeyValue with the fixed label "Normal User". An empty list
     * gives an empty result.
     */
    private static List<KeyValue> buildUsers(List<String> carlist) {
        List<KeyValue> user_list = new ArrayList<>();

        for ( String image : carlist) {
            user_list.add(new KeyValue("Normal User", image));
        }

        return user_list;
    }



    /**
     * Builds a reply entry from the given values and appends it at the end of the chat adapter's
     * list. It then reports only that single insertion, so rows already shown are not rebound.
     * Calls add entries in the order made, which keeps each reply after its request. It touches
     * the adapter, so it must run on the main thread, as it does from onCreate.
     */
    private void addItem(String text, Boolean isItMe, Boolean fileName, String createdTime, String replied,
                         List<String> filesList, String conversationId, JSONArray requestArray, String subInfoId,
                         String msgIdValue, String incidentClosed) {
        // Create a new Contact object
        EmergencyContact contact = new EmergencyContact(text, isItMe, fileName, createdTime, replied,filesList,conversationId,requestArray,subInfoId,msgIdValue,incidentClosed);

        // Add the new contact to the adapter's dataset
        chatAdapter.messages.add(contact);

        // Calculate the new index (position) of the added item
        int newIndex = chatAdapter.messages.size() - 1;

        // Notify the adapter that an item was added at the specific position
        chatAdapter.notifyItemInserted(newIndex);
    }
}
