/*
 * Shows event lists in one RecyclerView with two tabs: an attended feed loaded page by page, and
 * an all-events feed. onResume always resets the paging fields, makes a fresh record list, selects
 * the attended tab and loads page 0 with size 20. Each tab button clears the list and loads page 0
 * of its own feed. Each successful attended page is appended to eventRecords and bound through a
 * new EventsListAdapter, and tapping a row opens EventDetailsActivity with that row's JSON. A 401
 * goes through refreshTokenAndRetry, which reloads the same page once new tokens are saved; a 402
 * sends the user back to login.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AttendedTrainingsActivity extends BaseActivity {

    /**
     * The one list shared by both tabs. Its adapter is replaced on every non-empty attended page,
     * and its layout state is saved and restored around that replacement.
     */
    RecyclerView eventsRecyclerView;
    /**
     * Scroll state is taken from the layout manager just before a new adapter is set and restored
     * just after it, so appending a page does not jump the list back to the top.
     */
    Parcelable layoutState;
    private LinearLayoutManager layoutManager;
    private String eventsUrl;
    private String attendedUrl;
    /**
     * A new adapter is built for every non-empty attended page over the same eventRecords list. It
     * stays null until the first such page arrives, which is why the tab click and the response
     * code check it for null.
     */
    EventsListAdapter eventsAdapter;
    /**
     * Only notified when the all-events tab is clicked, and only when it is non-null.
     */
    EventsHistoryAdapter historyAdapter;
    /**
     * Created once in onCreate as a dialog the user cannot dismiss. loadAttendedEvents shows it,
     * and the response and error callbacks close it.
     */
    ProgressDialog progressDialog;
    /**
     * These are the rows the adapter shows, and click positions index straight into this list.
     * onResume replaces it with a new list; each attended page is appended to it.
     */
    List<EventRecord> eventRecords;
    /**
     * Tab flags. onResume and the attended button set attendedSelected; the all-events button and
     * loadEvents set allEventsSelected. Each click clears the other flag.
     */
    boolean allEventsSelected;
    boolean attendedSelected;
    private Button allEventsButton;
    private Button attendedButton;
    private Button totalTimeButton;
    /**
     * Hold the last successful non-empty attended response and its content array. Each new page
     * overwrites them instead of merging.
     */
    JSONObject responseJson;
    JSONArray contentArray;
    /**
     * Paging figures copied from the data object of each successful attended response. onResume
     * zeroes them before its first load.
     */
    int noOfElements;
    int totalPages;
    int currentPage;
    boolean unusedFlag = false;
    /**
     * Kept as the raw string from data.unViewedCount and not parsed as a number.
     */
    String unViewedCount;
    /**
     * Set to true once a successful attended response has been parsed up to the paging fields.
     */
    boolean dataLoaded = false;
    /**
     * Zeroed in onResume along with the paging fields.
     */
    int resetCountOne;
    int resetCountTwo;
    int resetCountThree;
    /**
     * Receives the fromTab extra that the details screen sends back with RESULT_OK. It starts as
     * "List".
     */
    private String fromTab = "List";
    /**
     * Sent to the details screen as the "fromTab" extra. onCreate and the all-events button set
     * it to "All" and the attended tab sets it to "ATTENDED".
     */
    String currentTab="";
    /**
     * Total attended count from data.totalNoOfElements, shown as text on totalTimeButton.
     */
    int totalElements;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attended_traings_history_screen);
        AttendedTrainingsActivity activity = this;
        // onCreate leaves both tab flags false. onResume runs next and selects the attended tab
        // before anything is loaded.
        this.allEventsSelected = false;
        getLocaleHelper().read();
        currentTab="All";

        allEventsButton = (Button) findViewById(R.id.btnallEvents);
        attendedButton = (Button) findViewById(R.id.btnAttendedEvents);
        totalTimeButton = (Button) findViewById(R.id.totalTimeAttended);
        // All-events tab: empties the shared list in place and notifies any adapter that exists,
        // so the old rows disappear before page 0 (size 20) of the all-events feed is requested.
        allEventsButton.setOnClickListener((view) -> {
            currentTab="All";

            this.allEventsSelected = true;
            this.attendedSelected = false;
            eventRecords.clear();
            if (this.historyAdapter != null)
                this.historyAdapter.notifyDataSetChanged();
            if (this.eventsAdapter != null)
                this.eventsAdapter.notifyDataSetChanged();
            this.loadEvents(0,20);
            // The selected tab gets the blocking_thumb background and white text; the other tab
            // gets customer_care_center_option and blockingselect. onResume applies the attended
            // version of the same pair.
            allEventsButton.setBackground(getResources().getDrawable(R.drawable.blocking_thumb));
            attendedButton.setBackground(getResources().getDrawable(R.drawable.customer_care_center_option));
            allEventsButton.setTextColor(getResources().getColor(R.color.white));
            attendedButton.setTextColor(getResources().getColor(R.color.blockingselect));
        });
        // Attended tab: clears the list in place and requests page 0 with size 20. The adapter is
        // only rebuilt when a non-empty response arrives.
        attendedButton.setOnClickListener((view) -> {
            currentTab="ATTENDED";

            this.attendedSelected = true;
            this.allEventsSelected = false;
            this.eventRecords.clear();
            this.loadAttendedEvents(0,20);
            this.attendedButton.setBackground(getResources().getDrawable(R.drawable.blocking_thumb));
            this.allEventsButton.setBackground(getResources().getDrawable(R.drawable.customer_care_center_option));
            this.attendedButton.setTextColor(getResources().getColor(R.color.white));
            this.allEventsButton.setTextColor(getResources().getColor(R.color.blockingselect));

        });


        Button button = findViewById(R.id.btn_ack);
        // This button only finishes the activity.
        button.setOnClickListener(view -> activity.finish());
        this.progressDialog = new ProgressDialog(this);
        // A stored language equal to "en" in any case, or no stored value, selects the English
        // dialog text. Any other value selects the non-English strings.
        boolean isEnglish = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
        this.progressDialog.setTitle(isEnglish?"Please Wait..":"\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        this.progressDialog.setMessage(isEnglish?"Loading...":"\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so only the request callbacks can close it.
        this.progressDialog.setCancelable(false);
        Log.i("***MAIN", "main");
        this.eventsRecyclerView = (RecyclerView) this.findViewById(R.id.recyclerview_events_list);
        this.layoutManager = new LinearLayoutManager(this);
        this.eventsRecyclerView.setLayoutManager(layoutManager);
        this.layoutManager.setItemPrefetchEnabled(false);
        RecyclerView view = this.eventsRecyclerView;

        // Taps go through RecyclerTouchListener, which returns an adapter position. That position
        // is used directly as an index into eventRecords.
        view.addOnItemTouchListener(new RecyclerTouchListener(activity, view, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // The field is read at tap time, so taps after a tab switch or reload see the
                // current list. A position past its end throws IndexOutOfBoundsException, which
                // the JSONException catch does not handle.
                EventRecord eventRecord = activity.eventRecords.get(position);
                try {
                    JSONObject object = eventRecord.json;
                    JSONArray array = eventRecord.purposeLookup;
                    JSONArray array1 = eventRecord.subLookups;
                    Log.i("CCCC", object.toString());
                    // For an id of 12 the key is "event_12". getString also turns a numeric id
                    // into text.
                    String uniqueKey = "event_" + object.getString("id");
                    Intent intent = new Intent(activity.getApplicationContext(), EventDetailsActivity.class);
                    intent.putExtra("eventsData", object.toString());
                    // String.valueOf turns a null lookup array into the text "null" instead of
                    // throwing.
                    intent.putExtra("eventspurpose", String.valueOf(array));
                    intent.putExtra("userReply", String.valueOf(array1));
                    intent.putExtra("eaId", object.getString("eventId"));
                    intent.putExtra("uniqueKey", uniqueKey);
                    intent.putExtra("fromTab", activity.currentTab);
                    // A missing "volunteeringMins" is skipped here; a missing "id" or "eventId"
                    // throws JSONException, so the catch below skips opening the details screen.
                    if (object.has("volunteeringMins")) {
                        intent.putExtra("volunteeringMins", object.getString("volunteeringMins"));
                    }
                    // 35: request code for the event details screen
                    activity.startActivityForResult(intent, 35);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Any other request code or result code leaves fromTab
        // unchanged.
        if (i == 35 && i2 == -1) {
            this.fromTab = intent.getStringExtra("fromTab");
            Log.i("@@@fromTab", this.fromTab);
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and every time the user comes back from the details screen, so each
        // return rebuilds the attended list from page 0.
        super.onResume();
        this.resetCountOne = 0;
        this.resetCountTwo = 0;
        this.resetCountThree = 0;
        this.noOfElements = 0;
        this.currentPage = 0;
        this.totalPages = 0;
        // A new list, so rows from earlier visits or from the other tab are dropped. The first
        // response then appends page 0 to it.
        this.eventRecords = new ArrayList<EventRecord>();
        this.attendedSelected = true;
        this.allEventsSelected = false;
        this.attendedButton.setBackground(getResources().getDrawable(R.drawable.blocking_thumb));
        this.allEventsButton.setBackground(getResources().getDrawable(R.drawable.customer_care_center_option));
        this.attendedButton.setTextColor(getResources().getColor(R.color.white));
        this.allEventsButton.setTextColor(getResources().getColor(R.color.blockingselect));
        this.loadAttendedEvents(0,20);
    }

    /**
     * Builds the all-events URL from page and size and queues it; for example, (0, 20) gives
     * "...noti/?page=0&size=20". The response handler is built with this activity, and the error
     * handler with this activity plus the same page and size. Unlike the attended load, it does
     * not show the progress dialog.
     */
    final void loadEvents(Integer countone, Integer counttwo) {
        this.allEventsSelected = true;
        this.eventsUrl = "https://api.portal.example/v1/registerservice/event/noti/?page=" + countone + "&size=" + counttwo;
        Log.i("EVENT_LIST_URL", this.eventsUrl);
        EventsListRequest eventsListRequest = new EventsListRequest(this, eventsUrl,new EventListResponseHandler(this),new RetryErrorHandler(this, countone, counttwo));

        eventsListRequest.setRetryPolicy(new DefaultRetryPolicy(3600000,0));
        VolleySingleton.getInstance(this).addToRequestQueue(eventsListRequest);
    }

    /**
     * Shows the blocking progress dialog, then requests one attended page with purpose fixed at 4;
     * (0, 20) gives "...attended?page=0&size=20&purpose=4". The dialog is dismissed on empty
     * content, after a non-empty list is bound, on an unsuccessful response, and in the error
     * handler.
     */
    final void loadAttendedEvents(Integer countone, Integer counttwo) {
        this.progressDialog.show();
        this.attendedUrl = "https://api.portal.example/v1/registerservice/event/noti/attended?page=" + countone + "&size=" + counttwo + "&purpose=4";
        Log.i("EVENT_LIST_URL_ATTENDED", this.attendedUrl);
        AttendedTrainingsActivity activity = this;


        AttendedEventsRequest attendedEventsRequest = new AttendedEventsRequest(this, this.attendedUrl,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        // StringRequest delivers the body as a String, hence the cast.
                        String string = (String) response;
                        try {
                            JSONObject object = new JSONObject(string);
                            Log.i("@@ATTENDEDTRAINSDATA@@@", String.valueOf(object));
                            // Only a response whose "success" is true changes the list; any other
                            // just closes the progress dialog. The total-count label is filled
                            // before the content is checked, so it appears even when the list is empty.
                            if (object.getBoolean("success")) {
                                // Every value comes from the data object. A missing key, such as
                                // "totalNoOfElements" or the key spelled "curerntPage", throws
                                // JSONException, and the empty catch below then skips the rest of
                                // this block.
                                activity.totalElements= object.getJSONObject("data").getInt("totalNoOfElements");
                                Log.i("totalnoOfElements",String.valueOf(activity.totalElements));
                                activity.totalTimeButton.setVisibility(View.VISIBLE);
                                // For example, a total of 7 shows the label text followed by " 7".
                                activity.totalTimeButton.setText(getResources().getString(R.string.lbl_total_attended_traingCount)+" "+activity.totalElements);
                                activity.totalPages = object.getJSONObject("data").getInt("totalPages");
                                Log.i("***totalPages", String.valueOf(activity.totalPages));
                                activity.currentPage = object.getJSONObject("data").getInt("curerntPage");
                                activity.dataLoaded = true;
                                Log.i("11111currentpage", String.valueOf(activity.currentPage));

                                activity.noOfElements = object.getJSONObject("data").getInt("noOfElements");
                                Log.i("***noOfElements", String.valueOf(activity.noOfElements));
                                activity.unViewedCount = object.getJSONObject("data").getString("unViewedCount");
                                Log.i("totalUnviewedCount", activity.unViewedCount);
                                // An empty page shows the no-records dialog, and both its OK
                                // button and cancelling it close this screen. This applies to any
                                // page, not just page 0.
                                if (object.getJSONObject("data").getJSONArray("content").length()==0)
                                {
                                    activity.progressDialog.dismiss();
                                    activity.showNoRecordsDialog();
                                } else {
                                    activity.responseJson=object;
                                    activity.contentArray = activity.responseJson.getJSONObject("data").getJSONArray("content");
                                    // The eventPurpose and userReply arrays are shared by
                                    // reference among all records of the page, not given one per
                                    // record.
                                    JSONArray object2 = object.getJSONObject("data").getJSONArray("eventPurpose");
                                    JSONArray object3 = object.getJSONObject("data").getJSONArray("userReply");
                                    Log.i("eventDataSize", String.valueOf(activity.eventRecords.size()));
                                    // Appends instead of replacing. With pages of 20, after pages
                                    // 0 and 1 the list holds 40 records in the order they arrived.
                                    for (int i = 0; i < activity.contentArray.length(); i++) {
                                        EventRecord eventRecord = new EventRecord();
                                        eventRecord.json = activity.contentArray.getJSONObject(i);
                                        eventRecord.purposeLookup = object2;
                                        eventRecord.subLookups = object3;
                                        activity.eventRecords.add(eventRecord);
                                    }
                                    Log.i("totalUnviewedCount", String.valueOf(activity.eventRecords.size()));
                                    // keep the scroll position across the adapter swap
                                    activity.layoutState = activity.eventsRecyclerView.getLayoutManager().onSaveInstanceState();
                                    // A new adapter over the whole accumulated list is built for
                                    // each non-empty page, so earlier pages stay visible after the
                                    // swap.
                                    activity.eventsAdapter = new EventsListAdapter(activity.eventsRecyclerView, activity.eventRecords, activity, activity);
                                    activity.eventsRecyclerView.setAdapter(activity.eventsAdapter);
                                    activity.eventsAdapter.notifyDataSetChanged();
                                    activity.eventsRecyclerView.getLayoutManager().onRestoreInstanceState(activity.layoutState);
                                    activity.progressDialog.dismiss();
                                }
                                // Attached again after every successful response while an adapter
                                // exists. If the first page is empty the adapter is still null, so
                                // no PageScrollTask is set.
                                if (activity.eventsAdapter != null) {
                                    activity.eventsAdapter.onLoadMoreListener = new PageScrollTask(activity);
                                }
                            } else {
                                // A response with success false only dismisses the dialog. The
                                // list, the counters and the label stay as they were.
                                activity.progressDialog.dismiss();
                            }
                        } catch (org.json.JSONException jSONException) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Dismissed first for every error; the dismiss calls in the branches below act on
                // the same dialog.
                activity.progressDialog.dismiss();
                // networkResponse is null when no HTTP response arrived, for example after a
                // timeout or with no connection. That case falls through to the connection-error
                // dialog at the end.
                if (error.networkResponse != null) {
                    int w = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(w));
                    // 402 saves null for RID, RNAME and ATOKEN through SessionUtils and opens
                    // LoginActivity.
                    if (w == 402) {
                        activity.progressDialog.dismiss();
                        SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                        SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                        SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                        activity.startActivity(intent);
                        return;
                    }
                    if (w == 401) {
                        // refresh the auth token, then reload
                        activity.progressDialog.dismiss();
                        // Page and size travel as strings and are parsed back with
                        // Integer.parseInt, e.g. "0" and "20". refreshTokenAndRetry reloads through
                        // loadAttendedEvents for the tag "AttendedList".
                        activity.refreshTokenAndRetry("AttendedList", String.valueOf(countone), String.valueOf(counttwo));
                        return;
                    } else if (w == 500) {
                        activity.progressDialog.dismiss();
                        activity.showConnectionError();
                        return;
                    } else {
                        return;
                    }
                }
                activity.progressDialog.dismiss();
                activity.showConnectionError();
            }
        });

        // Same retry policy as loadEvents, set before the request joins the VolleySingleton queue.
        attendedEventsRequest.setRetryPolicy(new DefaultRetryPolicy(3600000,0));
        VolleySingleton.getInstance(this).addToRequestQueue(attendedEventsRequest);
    }
    /**
     * Shown when an attended page has no content. The OK button finishes the activity.
     */
    public final void showNoRecordsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.message);
        builder.setMessage(R.string.norecords_Error)
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642",

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int confirm) {

                                finish();
                            }
                        });
        final Dialog alertDialog = builder.create();
        // Touching outside cancels the dialog, and the cancel listener below finishes the activity
        // just as OK does.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        alertDialog.show();
    }

    /**
     * Used for attended errors with no network response or with status 500. The OK handler is
     * empty, so the button only dismisses the dialog and the user stays on this screen.
     */
    public final void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);
        final Dialog alertDialog;

        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language","en");
        // Same language test as onCreate: "en" in any case selects the English message.
        String message = language.compareToIgnoreCase("en")==0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b";
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int confirm) {
                            }
                        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the stored refresh and auth tokens to the refresh endpoint. On success the new
     * authToken and refreshToken are saved, and cc "EventsnotifList" or "AttendedList" reloads the
     * matching feed. Page
     * and size must be decimal integers, or parseInt throws NumberFormatException, which the
     * JSONException catch does not handle.
     */
    public final void refreshTokenAndRetry(String cc,String page,String size) {
        // Both tokens are null when their keys are absent, and they go to the request as header
        // values.
        String token = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("ATOKEN",null);
        String refToken = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("refreshToken",null);
        AttendedTrainingsActivity activity = this;

        // The listener saves the new token pair before it starts any reload.
        TrainingsTokenRefreshRequest request = new TrainingsTokenRefreshRequest(this, "https://api.portal.example/v1/registerservice/refresh",
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        String string = (String) response;
                        try {
                            JSONObject jSONObject = new JSONObject(string);

                            // When the "success" key is missing or false, the code looks up
                            // "errorCode". If that key is also missing, getString throws, and the
                            // empty catch drops the response with no reload and no logout.
                            if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                                JSONObject data = jSONObject.getJSONObject("data");
                                SessionUtils.saveValue("ATOKEN",data.getString("authToken"),activity.getApplicationContext());
                                SessionUtils.saveValue("refreshToken",data.getString("refreshToken"),activity.getApplicationContext());
                                // Tags are compared ignoring case. Any other tag saves the tokens
                                // but reloads nothing. For example, ("AttendedList", "0", "20")
                                // calls loadAttendedEvents(0, 20).
                                if (cc.equalsIgnoreCase("EventsnotifList")) {
                                    activity.loadEvents(Integer.parseInt(page), Integer.parseInt(size));
                                } else if (cc.equalsIgnoreCase("AttendedList")) {
                                    activity.loadAttendedEvents(Integer.parseInt(page), Integer.parseInt(size));
                                }
                            } else if (jSONObject.getString("errorCode").equals("402")) {
                                SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                                SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                                SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                activity.startActivity(intent);
                            }
                        } catch (org.json.JSONException jSONException) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                             // Unlike the list error handler, here a 402, a 500 and a missing
                             // network response all save null for RID, RNAME and ATOKEN and open
                             // LoginActivity. Any other status code returns without doing
                             // anything.
                             if (error.networkResponse != null) {
                                 int w = error.networkResponse.statusCode;
                                 Log.i("ERROR code ", String.valueOf(w));
                                 if (w == 402) {
                                     SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                                     SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                                     SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                                     Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                     activity.startActivity(intent);
                                     return;
                                 } else {
                                     if (w == 500) {
                                         SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                                         SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                                         SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                                         Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                         activity.startActivity(intent);
                                         return;
                                     } else {
                                         return;
                                     }
                                 }
                             } else {
                                 SessionUtils.saveValue("RID", null, activity.getApplicationContext());
                                 SessionUtils.saveValue("RNAME", null, activity.getApplicationContext());
                                 SessionUtils.saveValue("ATOKEN", null, activity.getApplicationContext());
                                 Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                 activity.startActivity(intent);
                             }

                    }
                    },refToken,token);

                VolleySingleton.getInstance(this.getApplicationContext()).addToRequestQueue(request);

    }

}
