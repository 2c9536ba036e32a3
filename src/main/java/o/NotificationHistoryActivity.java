/*
 * Shows the locally stored notification history as a list and opens the matching detail screen
 * when a row is tapped. onResume reloads the history on every resume from the default
 * SharedPreferences string under notificationArray. That string is a JSON object whose message
 * array becomes both the messages field and the data of ConversationListAdapter.
 * ClearButtonListener and NotificationLongClickListener change messages, adapter and preferences
 * directly through package-private fields, so they rely on onCreate having set listView and
 * onResume having set preferences and, for a non-empty list, adapter. A missing or empty history
 * opens a dialog that closes the screen.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class NotificationHistoryActivity extends BaseActivity {

    /**
     * Parsed message array from the stored history. Row positions index straight into it, and the
     * delete and clear listeners modify or replace it.
     */
    JSONArray messages;
    ListView listView;
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so listeners in this package can build dialogs and intents with the activity
     * as context.
     */
    final   Context context = this;

    private String prefsFileName = "MyPrefsFile";
    /**
     * Assigned in onResume, not onCreate; the delete and clear listeners write the updated history
     * through it.
     */
    SharedPreferences preferences;
    private JSONObject notificationObject;
    private String notificationJson;

    /**
     * Created only when the loaded array is non-empty, so it stays null if the screen opened on an
     * empty history.
     */
    ConversationListAdapter adapter;

    private ArrayList<String>   pendingNames  = new ArrayList<String>();
    private ArrayList<String>   pendingTypes  = new ArrayList<String>();
    private ArrayList<String>   pendingIds     = new ArrayList<String>();
    private ArrayList<String>   pendingKeys    = new ArrayList<String>();
    private ArrayList<String>   pendingValues  = new ArrayList<String>();
    /**
     * Fields of the last tapped row, overwritten on each click.
     */
    String type;
    String eaId;
    String conversationId;
    String submitInfoId;

    private JSONArray placeholderArray = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);

        getSupportBar().hide();
        final NotificationHistoryActivity activity = this;

        Button btn_ack = (Button) findViewById(R.id.btn_ack);

        btn_ack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView2);
        Button btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new ClearButtonListener(this));

        this.progressDialog = new ProgressDialog(this);
        // Title and message use the English text when the language preference equals "en" ignoring
        // case (default "en"), and the other text otherwise. The progress dialog is only
        // configured here and never shown in this class.
        this.progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "Please Wait..":"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        this.progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en")==0 ? "Loading...":"جاري التحميل");
        this.progressDialog.setCancelable(false);

        listView.setOnItemLongClickListener(new NotificationLongClickListener(this));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                try {
                    // position is used directly as an index into messages, the same array the
                    // adapter was built from.
                    JSONObject notificationArray = messages.getJSONObject(position);

                    // optString returns "" for a missing key, so eaId is never null here and the
                    // isEmpty test decides the route.
                    type = notificationArray.optString("type");
                    eaId = notificationArray.optString("eaId");
                    conversationId = notificationArray.optString("conversationId");
                    submitInfoId = notificationArray.optString("submitInfoId");
                    // A non-empty eaId opens event details. Otherwise type REPLY opens incident
                    // details with submitInfoId, and any other type opens announcement details
                    // with conversationId. For example, {"type":"REPLY","submitInfoId":"7"} gives
                    // uniqueKey "incident_7".
                    if (eaId != null && !eaId.isEmpty()) {
                        String uniqueKey = "event_" + eaId;
                        Intent intent = new Intent(context, EventDetailsActivity.class);
                        intent.putExtra("eaId", eaId);
                        intent.putExtra("uniqueKey", uniqueKey);
                        startActivity(intent);
                    } else {
                        if (type.equals("REPLY")) {
                            String uniqueKey = "incident_" + submitInfoId;
                            Intent intent = new Intent(context, IncidentDetailsActivity.class);
                            intent.putExtra("subInfoId", submitInfoId);
                            intent.putExtra("uniqueKey", uniqueKey);
                            startActivity(intent);
                        } else {
                            String uniqueKey = "annoce_" + conversationId;
                            Intent intent = new Intent(context, NotificationDetailsActivity.class);
                            intent.putExtra("AconversationId", conversationId);
                            intent.putExtra("uniqueKey", uniqueKey);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Tells the user there are no records. Pressing OK or cancelling the dialog, for example by
     * tapping outside, finishes the activity.
     */
    public final void showEmptyDialog() {

        final NotificationHistoryActivity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.message);
        builder.setMessage(R.string.norecords_Error)
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK":"موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.finish();
                    }
                });

        final Dialog dialog = builder.create();
        // Overrides the builder's setCancelable(false) for outside taps; the cancel listener below
        // turns such a dismissal into finishing the activity as well.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetched on every resume so it is ready before any delete or clear listener writes
        // through it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        getSupportBar().hide();

        notificationJson = preferences.getString("notificationArray", "");
        Log.i("@@ NOTIFICATION", notificationJson);

        try {
            // An empty string or the literal text "null" counts as no history. Any other string
            // must be a JSON object holding a message array; otherwise the JSONException below is
            // swallowed and the list is left as it was.
            if (!notificationJson.equals("") && !notificationJson.isEmpty() && !notificationJson.equals("null")) {

                notificationObject = new JSONObject(notificationJson);
                messages = notificationObject.getJSONArray("message");
                Log.i("@@ job", String.valueOf(messages.length()));

                // An object with an empty array, such as the {"message":[]} written by the clear
                // action, is handled the same as having no history.
                if (messages.length() == 0) {
                    showEmptyDialog();
                } else {

                    adapter = new ConversationListAdapter(this, messages);
                    System.out.println("adapter => " + adapter.getCount());
                    listView.setAdapter(adapter);
                }

            } else {

                showEmptyDialog();
            }
        }
        catch (JSONException e) {
            e.getMessage();

        }
    }


}
