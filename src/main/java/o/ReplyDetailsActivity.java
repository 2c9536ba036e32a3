/*
 * Shows one reply to a notification, with the caller passing a conversation id, a JSON array of
 * conversations, a submit-info id and a message id as string extras. onCreate scans each
 * conversation's replies for the non-empty reply whose id equals the message id. For the
 * conversation whose id matches the selected one, it fills the description and date and, when that
 * reply has files, a horizontal list of download URLs. Tapping a list item opens a video player or
 * an image viewer depending on the URL's extension, and the btn_ack button finishes the activity.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class ReplyDetailsActivity extends BaseActivity {

    private TextView titleView;
    private TextView descriptionView;

    private TextView titleValue;
    private RelativeLayout attachmentLayout;
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    private MediaListAdapter adapter;

    private TextView dateView;
    private JSONArray replies;
    /**
     * Download URLs of the shown reply's files, in adapter order; the touch listener maps a tapped
     * position straight to one of them.
     */
    List<String> attachmentUrls;
    private TextView attachmentsLabel;
    private JSONArray requestArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_replay_details_screen);
        getSupportBar().hide();
        // getExtras() must be non-null; "reqArray" holds the JSON text parsed below and "MID"
        // holds the reply id to match.
        String selectedCidValue = getIntent().getExtras().getString("SelctedCid");
        String reqArrayValue = getIntent().getExtras().getString("reqArray");
        String submitInfoIdValue = getIntent().getExtras().getString("SINFOID");
        String msgInfoIdValue = getIntent().getExtras().getString("MID");

        Log.i("**converstionId**", selectedCidValue);
        Log.i("**reqArrayValue**", reqArrayValue);
        Log.i("**submitInfoIdValue**", submitInfoIdValue);
        Log.i("**msgInfoIdValue**", msgInfoIdValue);

        ((Button) findViewById(R.id.btn_ack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReplyDetailsActivity.this.finish();
            }
        });
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.user_recycler_view);
        // Orientation 0 is horizontal, so attachments scroll sideways.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.titleView = (TextView) findViewById(R.id.txtTitleValue);
        // Only a "language" value equal to "en" ignoring case, or no stored value, gives the
        // English title; any other value gives the Arabic one.
        this.titleView.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Respond" : "كلنــا شرطــة");
        this.titleValue = (TextView) findViewById(R.id.titlevalue);
        this.descriptionView = (TextView) findViewById(R.id.noteDescValue);
        this.dateView = (TextView) findViewById(R.id.txtDateValue);
        this.attachmentsLabel = (TextView) findViewById(R.id.txtAttachements);
        this.attachmentLayout = (RelativeLayout) findViewById(R.id.addimagetab);
        this.titleValue.setText(submitInfoIdValue);
        this.descriptionView.setMovementMethod(new ScrollingMovementMethod());
        try {
            this.requestArray = new JSONArray(reqArrayValue);
            Log.i("*****reqArrayConvert***", this.requestArray.toString());
            Log.i("*****length***", String.valueOf(this.requestArray.length()));
            for (int i = 0; i < this.requestArray.length(); i++) {
                // Each conversation needs "conversationId" and "reply". getString and getJSONArray
                // throw JSONException on a missing key, which ends the whole scan at the catch
                // below and leaves whatever was already set on screen.
                JSONObject jsonObject = new JSONObject(this.requestArray.get(i).toString());
                String conversionId = jsonObject.getString("conversationId");
                Log.i("REQ conversionid", conversionId);
                this.replies = jsonObject.getJSONArray("reply");
                // Reset per conversation, so afterwards it holds the URLs of the conversation that
                // broke out of the loop, or else of the last one reached.
                this.attachmentUrls = new ArrayList();
                JSONArray jsonArray = new JSONArray();
                JSONObject matchingReplyJsonObject = null;
                // A reply counts only when its description is non-empty, is not the text "null"
                // and its id equals the message id. If several replies match, the last one wins
                // and supplies the "files" array. Every reply needs "description", "fileName" and
                // "id" keys, because they are read for logging before the test.
                for (int j = 0; j < this.replies.length(); j++) {
                    JSONObject replyJsonObject = new JSONObject(this.replies.get(j).toString());
                    String replyvalue = replyJsonObject.getString("description");
                    Log.i("RES MESSAGE", replyvalue);
                    Log.i("resfileNameValue", replyJsonObject.getString("fileName"));
                    Log.i("msgInfoIdValue : ", msgInfoIdValue);
                    Log.i("msgInfoIdValue 2 : ", replyJsonObject.getString("id"));
                    if (replyvalue != null && !replyvalue.isEmpty() && !replyvalue.equals("null")) {
                        if (msgInfoIdValue.equals(replyJsonObject.getString("id"))) {
                            matchingReplyJsonObject = replyJsonObject;
                            Log.i("came inside", "");

                            jsonArray = replyJsonObject.getJSONArray("files");
                        }
                    }
                }

                if (this.replies.length() != 0) {
                    if (jsonArray.length() > 0) {
                        for (int j2 = 0; j2 < jsonArray.length(); j2++) {
                            // Each file name is appended as is to the fixed download endpoint as
                            // its filename query value.
                            this.attachmentUrls.add("https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + jsonArray.getString(j2));
                        }
                    }
                    // Both branches fill the description and date only for the conversation whose
                    // id equals the selected one. Only the branch with attachments also reveals
                    // the attachment views, binds the adapter and stops the scan. Without
                    // attachments the scan goes on, so a later matching conversation can overwrite
                    // the text.
                    if (!this.attachmentUrls.isEmpty()) {
                        String conversionId3 = jsonObject.getString("conversationId");
                        Log.i("REP conversionid", conversionId);
                        if (conversionId3.equals(selectedCidValue)) {
                            this.attachmentsLabel.setVisibility(View.VISIBLE);
                            this.attachmentLayout.setVisibility(View.VISIBLE);
                            if (matchingReplyJsonObject != null) {
                                String replyvalue2 = matchingReplyJsonObject.getString("description");
                                Log.i(" replyvalue", replyvalue2);
                                if (!(replyvalue2 == null || replyvalue2.isEmpty() || replyvalue2.equals(""))) {
                                    Log.i(" replyvalue", replyvalue2);
                                    this.descriptionView.setText(replyvalue2);
                                    String timeStamp = matchingReplyJsonObject.getString("createdTime");
                                    Log.i("replydtandTime", timeStamp);
                                    // createdTime must be epoch milliseconds held in a string,
                                    // formatted in the device's time zone on a 12-hour clock, so
                                    // 14:05 shows as 02:05 PM. A non-numeric value throws
                                    // NumberFormatException, which the JSONException handler does
                                    // not catch.
                                    String dat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(new Date(Long.parseLong(timeStamp)));
                                    Log.i("//dateReply////", dat);
                                    this.dateView.setText(dat);
                                }
                            }
                            this.adapter = new MediaListAdapter(this, buildKeyValues(this.attachmentUrls));
                            this.recyclerView.setAdapter(this.adapter);
                            break;
                        }
                    } else {
                        String conversionId2 = jsonObject.getString("conversationId");
                        Log.i("REP conversionid", conversionId);
                        if (conversionId2.equals(selectedCidValue)) {
                            if (matchingReplyJsonObject != null) {
                                String replyvalue2 = matchingReplyJsonObject.getString("description");
                                if (!(replyvalue2 == null || replyvalue2.isEmpty() || replyvalue2.equals(""))) {
                                    Log.i(" replyvalue", replyvalue2);
                                    this.descriptionView.setText(replyvalue2);
                                    String timeStamp = matchingReplyJsonObject.getString("createdTime");
                                    Log.i("replydtandTime", timeStamp);
                                    String dat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(new Date(Long.parseLong(timeStamp)));
                                    Log.i("//dateReply////", dat);
                                    this.dateView.setText(dat);
                                }
                            }
                            // The conversation object itself must hold "fileName" here, or
                            // JSONException ends the scan.
                            Log.i("repFileName", jsonObject.getString("fileName"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Positions index attachmentUrls directly, which works because the adapter list is built
        // from it in the same order. URLs containing ".mp4" or ".mov" anywhere open the video
        // player; all others open the image viewer.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(this, this.recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i("POS  ", String.valueOf(position));
                Log.i("ARRAY SIZE  ", String.valueOf(ReplyDetailsActivity.this.attachmentUrls.size()));
                String selectedMediaFile = ReplyDetailsActivity.this.attachmentUrls.get(position);
                if (selectedMediaFile.contains(".mp4") || selectedMediaFile.contains(".mov")) {
                    Intent initSetup5Activity = new Intent(ReplyDetailsActivity.this.getApplicationContext(), VideoPlayerActivity.class);
                    initSetup5Activity.putExtra("SelectedVideo", selectedMediaFile);
                    ReplyDetailsActivity.this.startActivity(initSetup5Activity);
                    return;
                }
                Intent initSetup5Activity = new Intent(ReplyDetailsActivity.this.getApplicationContext(), ImageViewerActivity.class);
                initSetup5Activity.putExtra("SelectedImage", selectedMediaFile);
                ReplyDetailsActivity.this.startActivity(initSetup5Activity);
            }
        });
        this.recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * Pairs every URL with the same fixed label and keeps list order, so adapter positions match
     * attachmentUrls indexes.
     */
    private static List<KeyValue> buildKeyValues(List<String> attachmnetUrls) {
        List<KeyValue> keyValues = new ArrayList();
        for (String url : attachmnetUrls) {
            keyValues.add(new KeyValue("Normal User", url));
        }
        return keyValues;
    }
}
