/*
 * Shows a paged list of event notifications in two tabs, all events and attended events. Each tab
 * can be filtered by a purpose id picked from a popup menu: 0 for all, 3 and 4 for the two named
 * kinds. Button handlers and onResume call loadEvents or loadAttendedEvents, which send
 * authenticated GET requests. Replies to loadEvents go to EventsResponseHandler, while attended
 * replies are parsed here into the shared events list and a new EventsListAdapter. The flags
 * allSelected, attendedMode and appendResults decide which list reloads and whether a reply
 * replaces or extends it. A 401 goes through refreshAndRetry, which renews the tokens and repeats
 * the same load, and the details screen's result sets listMode, which onResume reads.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import core.VolleySingleton;
import com.android.volley.Request;

public class EventsActivity extends BaseActivity {
    /**
     * When true, an attended-events reply adds its records to events instead of replacing them.
     * The attended tab and the two purpose filters set it to false before loading page 0.
     */
    public boolean appendResults = false;
    JSONArray contentArray;
    JSONObject responseObject;
    Button typeButton;
    private Button allEventsButton;
    Button attendedButton;
    Button totalTimeView;
    EventsHistoryAdapter historyAdapter;
    boolean allSelected, attendedMode;
    androidx.recyclerview.widget.RecyclerView eventsList;
    ProgressDialog loadingDialog;
    private androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    String submittedBy, pendingTag, unViewedCount, attendedEventCount, eventCountUrl;
    /**
     * currentPage, totalPages and totalElements come from the last attended-events reply. onResume
     * zeroes them along with pageIndex, itemIndex and offset when listMode is "List".
     */
    int totalElements, currentPage, totalPages, pageIndex, itemIndex, offset;
    Parcelable listState;
    private String requestUrl;
    /**
     * loaded becomes true after a successful attended-events reply, and nothing in this class
     * clears it.
     */
    boolean loaded, pendingReload = false;
    private String attendedUrl;
    /**
     * Starts as "List" so the first onResume loads page 0. onActivityResult replaces it with the
     * fromTab extra returned by the details screen. onResume acts only on "ALL", "fromDetails" and
     * "List".
     */
    private String listMode = "List";
    /**
     * Null until onResume or a filter choice creates it, so the all-events button's events.clear()
     * relies on onResume having run first.
     */
    List<EventRecord> events;
    EventsListAdapter listAdapter;
    String fromTab = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_history_screen);
        allSelected = false;
        getLocaleHelper().read();
        // Passed to the details screen as "fromTab". The attended tab sets it to "ATTENDED" and the
        // all-events tab sets it back to "All".
        fromTab = "All";

        // Get references to views
        allEventsButton = findViewById(R.id.btnallEvents);

        attendedButton = findViewById(R.id.btnAttendedEvents);
        totalTimeView = findViewById(R.id.totalTimeAttended);

        typeButton = findViewById(R.id.btnType);
        // The popup offers three filters. The chosen title becomes the button's text, which the
        // tab buttons later read back to pick the purpose id.
        typeButton.setOnClickListener(v -> {
            //Creating the instance of PopupMenu
            PopupMenu popup = new PopupMenu(EventsActivity.this, v);
            popup.getMenu().add(getResources().getString(R.string.txt_all_cert));
            popup.getMenu().add(getResources().getString(R.string.lbl_voulenter_events));
            popup.getMenu().add(getResources().getString(R.string.lbl_training_events));
            popup.show(); //showing popup menu
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem dateitem) {
                    Log.i("@@Date Clicked ", dateitem.getTitle().toString());
                    // Titles are matched against the string resources, so the labels double as
                    // filter keys: the all label maps to purpose 0, lbl_voulenter_events to 3 and
                    // lbl_training_events to 4. Each choice starts a new list at page 0 with 20
                    // items.
                    if (dateitem.getTitle().toString().equalsIgnoreCase(getString(R.string.txt_all_cert))) {

                        events = new ArrayList<>();
                        typeButton.setText(dateitem.getTitle().toString());

                        // allSelected picks the all-events endpoint; otherwise the attended
                        // endpoint is reloaded. This branch leaves appendResults as it is, unlike
                        // the other two filter branches.
                        if (allSelected)
                            loadEvents(0, 20, 0);
                        else
                            loadAttendedEvents(0, 20, 0);
                    } else if (dateitem.getTitle().toString().equals(getString(R.string.lbl_training_events))) {
                        events = new ArrayList<>();
                        typeButton.setText(dateitem.getTitle().toString());

                        if (allSelected)
                            loadEvents(0, 20, 4);
                        else {
                            appendResults = false;
                            loadAttendedEvents(0, 20, 4);
                        }
                    } else if (dateitem.getTitle().toString().equals(getString(R.string.lbl_voulenter_events))) {
                        events = new ArrayList<>();
                        typeButton.setText(dateitem.getTitle().toString());
                        if (allSelected)
                            loadEvents(0, 20, 3);
                        else {
                            appendResults = false;
                            loadAttendedEvents(0, 20, 3);
                        }
                    }

                    return true;
                }
            });
        });

        // Switching to all events clears the rows and keeps the current purpose filter by reading
        // typeButton's text. It then swaps the two buttons' backgrounds and text colours to mark
        // the active tab.
        allEventsButton.setOnClickListener(v -> {
            // Perform action on click
            allSelected = true;
            attendedMode = false;
            fromTab = "All";
            events.clear();
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
            // If the button shows the training label, page 0 of purpose 4 is requested. Any other
            // text, including the all label, falls back to purpose 0 unless it matches the
            // volunteer label.
            if (typeButton.getText().toString().equals(getString(R.string.lbl_training_events))) {
                loadEvents(0, 20, 4);
            } else if (typeButton.getText().equals(getString(R.string.lbl_voulenter_events))) {
                loadEvents(0, 20, 3);
            } else {
                loadEvents(0, 20, 0);
            }
            allEventsButton.setBackground(getResources().getDrawable(R.drawable.blocking_thumb));
            attendedButton.setBackground(getResources().getDrawable(R.drawable.customer_care_center_option));
            allEventsButton.setTextColor(getResources().getColor(R.color.white));
            attendedButton.setTextColor(getResources().getColor(R.color.blockingselect));

        });

        // The attended tab does not clear events itself. Setting appendResults to false makes the
        // reply replace the rows.
        attendedButton.setOnClickListener(v -> {
            // Perform action on click
            fromTab = "ATTENDED";
            attendedMode = true;
            allSelected = false;
            if (typeButton.getText().equals(getString(R.string.lbl_training_events))) {
                appendResults = false;
                loadAttendedEvents(0, 20, 4);
            } else if (typeButton.getText().equals(getString(R.string.lbl_voulenter_events))) {
                appendResults = false;
                loadAttendedEvents(0, 20, 3);
            } else {
                appendResults = false;
                loadAttendedEvents(0, 20, 0);
            }
            attendedButton.setBackground(getResources().getDrawable(R.drawable.blocking_thumb));
            allEventsButton.setBackground(getResources().getDrawable(R.drawable.customer_care_center_option));
            attendedButton.setTextColor(getResources().getColor(R.color.white));
            allEventsButton.setTextColor(getResources().getColor(R.color.blockingselect));

        });

        // Captured so the anonymous listeners below can finish this screen or start activities
        // from it.
        final EventsActivity activity = this;

        Button ackButton = (Button) findViewById(R.id.btn_ack);
        // Closes this screen without touching the list or any pending request.
        ackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }

        });

        // A single progress dialog is shared by every load. The attended-events handlers,
        // ConnectionErrorHandler and TotalTimeResponseHandler dismiss it.
        loadingDialog = new ProgressDialog(this);
        // Title and message are in English when the stored "language" preference equals "en"
        // ignoring case, which is also the default when unset. Any other value uses the
        // alternative strings.
        loadingDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        loadingDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so only code can close it while a request is running.
        loadingDialog.setCancelable(false);
        Log.i("***MAIN", "main");

        eventsList = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerview_events_list);
        // use a linear layout manager
        layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        eventsList.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(false);
        androidx.recyclerview.widget.RecyclerView list = this.eventsList;
        // Row taps are mapped back to events by adapter position, so events must match what the
        // adapter shows when the tap arrives.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(this, list, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final EventRecord event = activity.events.get(position);
                try {
                    final JSONObject eventobject = event.json;
                    final JSONArray eventspurpose = event.purposeLookup;
                    final JSONArray userReply = event.subLookups;
                    Log.i("CCCC", eventobject.toString());
                    // Example: a row whose id is 17 gets the key "event_17".
                    String etag = "event_" + eventobject.getString("id");
                    Intent eventsscreen = new Intent(getApplicationContext(), EventDetailsActivity.class);
                    eventsscreen.putExtra("eventsData", eventobject.toString());
                    // String.valueOf turns a null lookup array into the text "null" instead of
                    // failing.
                    eventsscreen.putExtra("eventspurpose", String.valueOf(eventspurpose));
                    eventsscreen.putExtra("userReply", String.valueOf(userReply));
                    eventsscreen.putExtra("eaId", eventobject.getString("eventId"));
                    eventsscreen.putExtra("uniqueKey", etag);

                    eventsscreen.putExtra("fromTab", activity.fromTab);
                    String vTime = eventobject.getString("volunteeringMins");
                    // getString returns a JSON null as the text "null", so the extra is omitted in
                    // that case and sent otherwise.
                    if (!"null".equals(vTime)) {
                        eventsscreen.putExtra("volunteeringMins", vTime);
                    }
                    // Request code 35 is the value onActivityResult checks before reading the
                    // returned fromTab.
                    activity.startActivityForResult(eventsscreen, 35);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        list.addOnItemTouchListener(touchListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result or request code leaves listMode unchanged.
        // When returning from the details screen this runs before onResume, so the new listMode
        // takes effect in that same onResume.
        if (requestCode == 35 && resultCode == -1) {
                this.listMode = intent.getStringExtra("fromTab");
                Log.i("@@@fromTab", this.listMode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and whenever another screen returns here, so listMode
        // decides the work. "ALL" only empties the list; "fromDetails" empties it and reloads page
        // 0 of purpose 0 for the active tab; "List" also zeroes the paging totals before
        // reloading. Any other value keeps the list as it is.
        if (listMode.equals("ALL")) {
            events.clear();
            events = new ArrayList<>();
            pageIndex = 0;
            itemIndex = 0;
            offset = 0;
            Log.i("@@@SIZE", String.valueOf(events.size()));

            if (historyAdapter != null)
                historyAdapter.notifyDataSetChanged();
        } else if (listMode.equals("fromDetails")) {
            events.clear();
            events = new ArrayList<>();
            if (historyAdapter != null)
                historyAdapter.notifyDataSetChanged();
            pageIndex = 0;
            itemIndex = 0;
            offset = 0;
            Log.i("@@@SIZE", String.valueOf(events.size()));
            // If neither tab flag is set, this branch loads nothing.
            if (allSelected) {
                loadEvents(0, 20, 0);

                if (historyAdapter != null)
                    historyAdapter.notifyDataSetChanged();
            } else if (attendedMode) {
                loadAttendedEvents(0, 20, 0);
            }

        }
        if (listMode.equals("List")) {
            pageIndex = 0;
            itemIndex = 0;
            offset = 0;
            totalElements = 0;
            currentPage = 0;
            totalPages = 0;
            events = new ArrayList<>();
            if (historyAdapter != null)
                historyAdapter.notifyDataSetChanged();

            // Before any tab is chosen both flags are false, so the else branch loads the
            // all-events list, and loadEvents then sets allSelected.
            if (allSelected) {
                events = new ArrayList<>();
                loadEvents(0, 20, 0);
            } else if (attendedMode) {
                loadAttendedEvents(0, 20, 0);
            } else {
                loadEvents(0, 20, 0);
            }
        }
    }


    /**
     * Starts a GET for one page of all events. Example: page 1, size 20, purpose 3 appends
     * "?page=1&size=20&purpose=3" to the events path, while purpose 0 leaves out the purpose
     * parameter. The reply goes to EventsResponseHandler with the purpose id, and errors go to
     * FeedbackErrorHandler with the page and size.
     */
    final void loadEvents(final Integer currentPage, final Integer pageSize, final Integer purposeId) {
        // Marks the all-events tab as active on every call, including calls from onResume and
        // refreshAndRetry.
        allSelected = true;
        loadingDialog.show();
        if (purposeId == 0)
            requestUrl = "https://api.example/v1/registerservice/event/noti/?page=" + currentPage + "&size=" + pageSize;
        else
            requestUrl = "https://api.example/v1/registerservice/event/noti/?page=" + currentPage + "&size=" + pageSize + "&purpose=" + purposeId;
        Log.i("EVENT_LIST_URL", requestUrl);

        com.android.volley.Request eventRequest = new StringRequest(Request.Method.GET, requestUrl, new EventsResponseHandler(EventsActivity.this, purposeId), new FeedbackErrorHandler(EventsActivity.this, currentPage, pageSize)) {
            // getParams returns an empty map; getHeaders supplies the headers.
            @Override
            public Map<String, String> getParams() {
                return new HashMap();
            }

            @Override
            public Map<String, String> getHeaders() {
                // Rebuilt from preferences each time Volley asks for headers, so a token saved by
                // refreshAndRetry is used by later sends. Missing keys become empty strings.
                Map<String, String> headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(EventsActivity.this.getApplicationContext()).getString("ATOKEN", ""));
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(EventsActivity.this.getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };
        // 3,600,000 ms is 60 minutes, passed as the first argument of DefaultRetryPolicy.
        final int MY_SOCKET_TIMEOUT_MS = 3600000;
        eventRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0));
        VolleySingleton.getInstance(this).read(eventRequest);
    }

    /**
     * Builds its URL the same way as loadEvents but on the attended path, and parses the reply
     * inline. Unlike loadEvents it does not set attendedMode, so callers must set the tab flags
     * themselves.
     */
    final void loadAttendedEvents(final Integer currentPage, final Integer pageSize, final Integer purposeId) {
        loadingDialog.show();
        if (purposeId == 0)
            attendedUrl = "https://api.example/v1/registerservice/event/noti/attended?page=" + currentPage + "&size=" + pageSize;
        else
            attendedUrl = "https://api.example/v1/registerservice/event/noti/attended?page=" + currentPage + "&size=" + pageSize + "&purpose=" + purposeId;
        Log.i("EVENT_LIST_URL_ATTENDED", attendedUrl);

        com.android.volley.Request eventRequest = new StringRequest(Request.Method.GET, attendedUrl, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                JSONObject programObject;
                String responseString = (String) response;
                try {
                    programObject = (new JSONObject(responseString));
                    // Only a reply with success true is read. All the fields below must be
                    // present, or the JSONException path closes the dialog.
                    boolean connectionSuccess = programObject.getBoolean("success");

                    if (connectionSuccess) {
                        totalPages = programObject.getJSONObject("data").getInt("totalPages");
                        Log.i("***totalPages", String.valueOf(totalPages));
                        // Written to the activity's field, since this method's page parameter has
                        // the same name.
                        EventsActivity.this.currentPage = programObject.getJSONObject("data").getInt("curerntPage");
                        loaded = true;
                        Log.i("11111currentpage", String.valueOf(EventsActivity.this.currentPage));
                        totalElements = programObject.getJSONObject("data").getInt("noOfElements");
                        Log.i("***noOfElements", String.valueOf(totalElements));
                        unViewedCount = programObject.getJSONObject("data").getString("unViewedCount");
                        Log.i("totalUnviewedCount", unViewedCount);
                        int content = programObject.getJSONObject("data").getJSONArray("content").length();

                        // An empty page ends with a message, and OK, a back press or a touch
                        // outside all finish the activity. This works because
                        // setCanceledOnTouchOutside(true) also makes the dialog cancelable despite
                        // setCancelable(false) on the builder.
                        if (content == 0) {
                            loadingDialog.dismiss();
                            final EventsActivity activity = EventsActivity.this;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.message);
                            builder.setMessage(R.string.norecords_Error)
                                    .setCancelable(false)
                                    .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            activity.finish();
                                        }
                                    });

                            Dialog dialog = builder.create();

                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    activity.finish();
                                }
                            });
                            dialog.show();
                        } else {
                            // The full reply and its content array are kept on the activity.
                            // eventPurpose and userReply are shared by every record built from
                            // this page.
                            responseObject = programObject;
                            contentArray = programObject.getJSONObject("data").getJSONArray("content");
                            JSONArray eventPurpose = programObject.getJSONObject("data").getJSONArray("eventPurpose");
                            JSONArray userReply = programObject.getJSONObject("data").getJSONArray("userReply");
                            // events are appended
                            if (!appendResults) {//initially clear the list content
                                events.clear();
                                events = new ArrayList<>();
                            }

                            Log.i("eventDataSize", String.valueOf(events.size()));
                            // Each content item becomes one EventRecord. For example, a 20-item
                            // page with appendResults true grows a 20-row list to 40 rows.
                            for (int i = 0; i < contentArray.length(); i++) {

                                final EventRecord event = new EventRecord();
                                event.json = contentArray.getJSONObject(i);
                                event.purposeLookup = eventPurpose;
                                event.subLookups = userReply;

                                events.add(event);
                            }

                            Log.i("totalUnviewedCount", String.valueOf(events.size()));
                            //specify an adapter and pass in our data set
                            listState = layoutManager.onSaveInstanceState();
                            listAdapter = new EventsListAdapter(eventsList, events, EventsActivity.this, EventsActivity.this);
                            eventsList.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();

                            layoutManager.onRestoreInstanceState(listState);

                            loadingDialog.dismiss();
                        }

                        // This also runs when the page was empty, giving an adapter from an
                        // earlier load a NextPageLoader with this call's purpose id, so later
                        // pages keep the filter.
                        if (listAdapter != null) {
                            listAdapter.onLoadMoreListener = new NextPageLoader(EventsActivity.this, purposeId);
                        }
                    }

                } catch (JSONException e) {
                    loadingDialog.dismiss();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // With no error.networkResponse there is no status code, and the connection
                // error is shown. Status codes other than 401, 402 and 500 only dismiss the
                // dialog.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));

                    if (statusCode == 401) {
                        loadingDialog.dismiss();
                        // The retry is tagged "EventsnotifAttended" followed by purposeId, which
                        // refreshAndRetry answers with loadAttendedEvents for the same page and
                        // purpose.
                        refreshAndRetry("EventsnotifAttended" + purposeId, String.valueOf(currentPage), String.valueOf(pageSize));
                    } else if (statusCode == 402) {
                        loadingDialog.dismiss();
                        PrefsHelper.save("RID", null, getApplicationContext());
                        PrefsHelper.save("RNAME", null, getApplicationContext());
                        PrefsHelper.save("ATOKEN", null, getApplicationContext());
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else if (statusCode == 500) {
                        loadingDialog.dismiss();
                        showConnectionError();
                    }
                } else {
                    loadingDialog.dismiss();
                    showConnectionError();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                return new HashMap();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(EventsActivity.this.getApplicationContext()).getString("ATOKEN", ""));
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(EventsActivity.this.getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };
        final int MY_SOCKET_TIMEOUT_MS = 3600000;
        eventRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0));
        VolleySingleton.getInstance(this).read(eventRequest);

    }

    /**
     * Shows a non-cancelable error alert whose text follows the "language" preference. Its OK
     * handler is empty, so pressing OK only closes the alert and leaves the list and the screen
     * unchanged.
     */
    public final void showConnectionError() {
        final EventsActivity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Method For Refresh Request
     */
    public final void refreshAndRetry(final String retryAction, final String currentPage, final String pageSize) {
        String ATOKEN, REFRESHTOKEN;
        final EventsActivity activity = this;
        // Both tokens are read now with null defaults and captured for getHeaders, so this request
        // carries the values stored at call time.
        ATOKEN = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", null);
        REFRESHTOKEN = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("refreshToken", null);
        final String authToken = ATOKEN;
        final String refreshToken = REFRESHTOKEN;
        String URL;

        URL = "https://api.example/v1/registerservice/refresh";

        com.android.volley.Request refreshRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                String responseStr = (String) response;
                try {
                    JSONObject responseObj = (new JSONObject(responseStr));
                    // Only a reply with success true saves the new authToken and refreshToken
                    // before retrying, so the repeated load sends the new token.
                    if (responseObj.has("success") && responseObj.getBoolean("success")) {
                        JSONObject dataObj = responseObj.getJSONObject("data");
                        PrefsHelper.save("ATOKEN", dataObj.getString("authToken"), getApplicationContext());
                        PrefsHelper.save("refreshToken", dataObj.getString("refreshToken"), getApplicationContext());
                        // retryAction names the load to repeat. "EventsnotifList", in any case,
                        // reloads all events with purpose 0. Any value starting with
                        // "EventsnotifAttended" reloads the attended list with the number after
                        // that prefix, so "EventsnotifAttended4" gives purpose 4. Page and size
                        // are parsed back from strings such as "0" and "20", and other values only
                        // save the tokens.
                        if (retryAction.equalsIgnoreCase("EventsnotifList"))
                            loadEvents(Integer.parseInt(currentPage), Integer.parseInt(pageSize), 0);
                        else if (retryAction.startsWith("EventsnotifAttended"))
                            loadAttendedEvents(Integer.parseInt(currentPage), Integer.parseInt(pageSize), Integer.parseInt(retryAction.substring("EventsnotifAttended".length())));
                    } else {
                        // A failed refresh reply is read for errorCode, and only the text "402"
                        // signs the user out. A missing errorCode, or any other parse error, is
                        // swallowed by the empty catch, so neither a retry nor a sign-out happens.
                        String errorCode = responseObj.getString("errorCode");
                        if (errorCode.equals("402")) {
                            PrefsHelper.save("RID", null, getApplicationContext());
                            PrefsHelper.save("RNAME", null, getApplicationContext());
                            PrefsHelper.save("ATOKEN", null, getApplicationContext());
                            Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(myIntent);
                        }
                    }

                } catch (JSONException e) {
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure signs the user out for 402, for 500, and when there is no
                // network response at all. Any other status is ignored.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(statusCode));
                    if (statusCode == 402) {
                        PrefsHelper.save("RID", null, getApplicationContext());
                        PrefsHelper.save("RNAME", null, getApplicationContext());
                        PrefsHelper.save("ATOKEN", null, getApplicationContext());
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(myIntent);
                    } else if (statusCode == 500) {
                        PrefsHelper.save("RID", null, getApplicationContext());
                        PrefsHelper.save("RNAME", null, getApplicationContext());
                        PrefsHelper.save("ATOKEN", null, getApplicationContext());
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(myIntent);
                    }
                } else {
                    PrefsHelper.save("RID", null, getApplicationContext());
                    PrefsHelper.save("RNAME", null, getApplicationContext());
                    PrefsHelper.save("ATOKEN", null, getApplicationContext());
                    Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(myIntent);
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                return new HashMap();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The refresh call is the only request here that sends X-REFRESH-TOKEN, alongside
                // the current auth token.
                headers.put("X-REFRESH-TOKEN", refreshToken);
                headers.put("X-AUTH-TOKEN", authToken);
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(EventsActivity.this.getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };

        final int MY_SOCKET_TIMEOUT_MS = 3600000;
        refreshRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0));
        VolleySingleton.getInstance(this).read(refreshRequest);
    }
}
