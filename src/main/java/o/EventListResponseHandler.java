/*
 * Handles a successful event list response for the attended trainings screen. It copies the page's
 * paging values into the activity, turns each content item into an EventRecord appended to the
 * activity's list, and rebuilds the RecyclerView adapter while keeping the scroll position.
 * Because this handler appends to eventRecords and never clears it, records from earlier pages
 * stay in the list. A PageScrollTask is then set as the adapter's onLoadMoreListener, and the
 * progress dialog is dismissed after both a parsed response and a JSON parse failure.
 */
package o;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventListResponseHandler implements ApiResponse.ApiSuccessListener {
    private AttendedTrainingsActivity activity;

    public EventListResponseHandler(AttendedTrainingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The listener must be given the raw response string; any other type makes this cast throw
        // outside the JSONException handler.
        String result = (String) response;

        try {
            JSONObject object = new JSONObject(result);
            // getBoolean throws when success is missing or not a boolean, which sends control to
            // the catch block, where only the dialog is dismissed.
            boolean success = object.getBoolean("success");

            if (success) {
                this.activity.totalPages = object.getJSONObject("data").getInt("totalPages");
                Log.i("***totalPages", String.valueOf(this.activity.totalPages));
                this.activity.currentPage = object.getJSONObject("data").getInt("curerntPage");
                this.activity.dataLoaded = true;
                Log.i("11111currentpage", String.valueOf(this.activity.currentPage));

                this.activity.totalElements = object.getJSONObject("data").getInt("noOfElements");
                Log.i("***noOfElements", String.valueOf(this.activity.totalElements));

                this.activity.unViewedCount = object.getJSONObject("data").getString("unViewedCount");
                Log.i("totalUnviewedCount", this.activity.unViewedCount);
                JSONArray contentArray = object.getJSONObject("data").getJSONArray("content");

                // An empty page shows the no-records dialog without touching the adapter, so
                // records already loaded from earlier pages remain visible.
                if (contentArray.length() == 0) {
                    this.activity.progressDialog.dismiss();
                    this.activity.showNoRecordsDialog();
                } else {
                    this.activity.responseJson = object;
                    this.activity.contentArray = object.getJSONObject("data").getJSONArray("content");
                    JSONArray eventPurposes = object.getJSONObject("data").getJSONArray("eventPurpose");
                    JSONArray userReplies = object.getJSONObject("data").getJSONArray("userReply");

                    Log.i("eventDataSize", String.valueOf(this.activity.eventRecords.size()));

                    // Every EventRecord from this page shares the same eventPurpose and userReply
                    // arrays, stored in its purposeLookup and subLookups fields.
                    for (int i = 0; i < this.activity.contentArray.length(); i++){
                        EventRecord event = new EventRecord();
                        event.json = this.activity.contentArray.getJSONObject(i);
                        event.purposeLookup = eventPurposes;
                        event.subLookups = userReplies;

                        this.activity.eventRecords.add(event);
                    }

                    // Log the current size of eventRecords list
                    Log.i("totalUnviewedCount", String.valueOf(this.activity.eventRecords.size()));

                    // Swap in a new adapter while keeping the list's layout state
                    this.activity.layoutState = this.activity.eventsRecyclerView.getLayoutManager().onSaveInstanceState();

                    // The new adapter covers the whole accumulated list; the layout state saved
                    // just above and restored after setAdapter keeps the list from jumping back to
                    // the top when the adapter is replaced.
                    this.activity.historyAdapter = new EventsHistoryAdapter(this.activity.eventsRecyclerView, this.activity.eventRecords, this.activity, this.activity);
                    EventsHistoryAdapter adapter = this.activity.historyAdapter;
                    this.activity.eventsRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    this.activity.eventsRecyclerView.getLayoutManager().onRestoreInstanceState(this.activity.layoutState);

                    this.activity.progressDialog.dismiss();
                }
                // This also runs for an empty page, attaching a fresh PageScrollTask to the
                // adapter from an earlier page, if there is one.
                if (this.activity.historyAdapter != null) {
                    this.activity.historyAdapter.onLoadMoreListener = new PageScrollTask(this.activity);
                }
            }

            this.activity.progressDialog.dismiss();
        } catch (JSONException e) {
            Log.e("EventListResponseHandler", "Failed to parse event list", e);
            this.activity.progressDialog.dismiss();
        }
    }
}
