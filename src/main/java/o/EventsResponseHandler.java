/*
 * Handles the string reply to an events page request by writing straight into EventsActivity's
 * fields. On success it copies the paging counters and the unviewed count, then appends each
 * content item as an EventRecord. It then rebuilds the list adapter while keeping the scroll
 * position, dismisses the loading dialog and queues a request for the attendance-time count. Last,
 * it gives the adapter a PageAdvancer, which relies on the currentPage, totalPages and loaded
 * values set here.
 */
package o;

import android.preference.PreferenceManager;
import android.util.Log;

import core.ResponseCallbacks;
import core.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

//Response from events web service
public final class EventsResponseHandler implements ResponseCallbacks.ResponseListener {

    private EventsActivity activity;
    private Integer extra;
    public EventsResponseHandler(EventsActivity activity, Integer extra){
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onResponse(Object data) {
        // The data object must be a String; any other type throws ClassCastException, which the
        // JSONException handler below does not catch.
        String response = (String)data;

        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getBoolean("success")) {
                this.activity.attendedEventCount = String.valueOf(jsonObject.getJSONObject("data").getInt("attendedEventCount"));
                this.activity.attendedButton.setText(this.activity.getResources().getString(R.string.lbl_attended_events) + " (" + this.activity.attendedEventCount + ")");
                this.activity.totalPages = jsonObject.getJSONObject("data").getInt("totalPages");
                Log.i("***totalPages", String.valueOf(this.activity.totalPages));
                this.activity.currentPage = jsonObject.getJSONObject("data").getInt("curerntPage");
                // Setting loaded to true lets PageAdvancer request again; it clears the flag while
                // a page request is pending.
                this.activity.loaded = true;
                Log.i("11111currentpage", String.valueOf(this.activity.currentPage));
                this.activity.totalElements = jsonObject.getJSONObject("data").getInt("noOfElements");
                Log.i("***noOfElements", String.valueOf(this.activity.totalElements));
                this.activity.unViewedCount = jsonObject.getJSONObject("data").getString("unViewedCount");
                Log.i("totalUnviewedCount", this.activity.unViewedCount);
                label41: {
                    // An empty content array only dismisses the dialog: the events list, the
                    // adapter and the count request stay untouched, though the counters above are
                    // already updated.
                    if(jsonObject.getJSONObject("data").getJSONArray("content").length() == 0) {
                        this.activity.loadingDialog.dismiss();
                        break label41;
                    }

                    this.activity.responseObject = jsonObject;
                    this.activity.contentArray = jsonObject.getJSONObject("data").getJSONArray("content");
                    JSONArray eventPurposes = jsonObject.getJSONObject("data").getJSONArray("eventPurpose");
                    JSONArray userReplies = jsonObject.getJSONObject("data").getJSONArray("userReply");
                    Log.i("eventDataSize", String.valueOf(this.activity.events.size()));

                    int index;
                    // Records are appended, not replaced, so events accumulates across pages;
                    // every record from this page shares the same eventPurpose and userReply
                    // arrays.
                    for(index = 0; index < this.activity.contentArray.length(); ++index) {
                        EventRecord record = new EventRecord();
                        record.json = this.activity.contentArray.getJSONObject(index);
                        record.purposeLookup = eventPurposes;
                        record.subLookups = userReplies;
                        this.activity.events.add(record);
                    }

                    Log.i("totalUnviewedCount", String.valueOf(this.activity.events.size()));
                    // Setting a new adapter resets the scroll position, so the layout manager's
                    // state is saved first and restored after notifyDataSetChanged, keeping the
                    // user in place when a new page arrives.
                    this.activity.listState = this.activity.eventsList.getLayoutManager().onSaveInstanceState();
                    this.activity.historyAdapter = new EventsHistoryAdapter(this.activity.eventsList, this.activity.events, this.activity, this.activity);
                    this.activity.eventsList.setAdapter(this.activity.historyAdapter);
                    this.activity.historyAdapter.notifyDataSetChanged();
                    this.activity.eventsList.getLayoutManager().onRestoreInstanceState(this.activity.listState);
                    this.activity.loadingDialog.dismiss();
                    // The registration id comes from the RID preference, which defaults to an
                    // empty string.
                    this.activity.eventCountUrl = "https://api.example/v1/registerservice/attendancetime/count?regId=" + PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("RID", "");
                    Log.i("EVENT_TIME_URL", this.activity.eventCountUrl);
                    AuthHeadersRequest countRequest = new AuthHeadersRequest(this.activity, this.activity.eventCountUrl, new TotalTimeResponseHandler(this.activity), new ConnectionErrorHandler(this.activity));
                    countRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                    VolleySingleton.getInstance(this.activity).addToRequestQueue(countRequest);
                }

                // This also runs after the labelled block is left early, so an existing adapter
                // still gets a fresh PageAdvancer when this page was empty.
                EventsHistoryAdapter adapter = this.activity.historyAdapter;
                if(adapter != null) {
                    adapter.onLoadMoreListener = new PageAdvancer(this.activity, this.extra);
                }
            }
        } catch (JSONException e) {
            // A missing key or wrong type throws JSONException; the dialog is closed, but fields
            // assigned before the failing key keep their new values.
            activity.loadingDialog.dismiss();
        }
    }
}
