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

    /**
     * Handles one page of events. When success is false, no field changes and the dialog is not
     * dismissed.
     */
    @Override
    public void onResponse(Object data) {
        EventsActivity eventsActivity = this.activity;
        Integer extra = this.extra;
        String response = (String)data;

        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getBoolean("success")) {
                eventsActivity.attendedEventCount = String.valueOf(jsonObject.getJSONObject("data").getInt("attendedEventCount"));
                eventsActivity.attendedButton.setText(eventsActivity.getResources().getString(R.string.lbl_attended_events) + " (" + eventsActivity.attendedEventCount + ")");
                eventsActivity.totalPages = jsonObject.getJSONObject("data").getInt("totalPages");
                Log.i("***totalPages", String.valueOf(eventsActivity.totalPages));
                // The key is read exactly as spelled here. PageAdvancer computes the next page
                // from this value.
                eventsActivity.currentPage = jsonObject.getJSONObject("data").getInt("curerntPage");
                // Re-arms PageAdvancer for one more page request.
                eventsActivity.loaded = true;
                Log.i("11111currentpage", String.valueOf(eventsActivity.currentPage));
                eventsActivity.totalElements = jsonObject.getJSONObject("data").getInt("noOfElements");
                Log.i("***noOfElements", String.valueOf(eventsActivity.totalElements));
                eventsActivity.unViewedCount = jsonObject.getJSONObject("data").getString("unViewedCount");
                Log.i("totalUnviewedCount", eventsActivity.unViewedCount);
                label41: {
                    // An empty page keeps the records already shown and still reaches the listener
                    // assignment below.
                    if(jsonObject.getJSONObject("data").getJSONArray("content").length() == 0) {
                        eventsActivity.loadingDialog.dismiss();
                        break label41;
                    }

                    eventsActivity.responseObject = jsonObject;
                    eventsActivity.contentArray = jsonObject.getJSONObject("data").getJSONArray("content");
                    JSONArray eventPurposes = jsonObject.getJSONObject("data").getJSONArray("eventPurpose");
                    JSONArray userReplies = jsonObject.getJSONObject("data").getJSONArray("userReply");
                    Log.i("eventDataSize", String.valueOf(eventsActivity.events.size()));

                    int index;
                    // Records are appended, so eventRecords grows across pages. Every record from
                    // one page shares the same purpose and reply arrays.
                    for(index = 0; index < eventsActivity.contentArray.length(); ++index) {
                        EventRecord record = new EventRecord();
                        record.json = eventsActivity.contentArray.getJSONObject(index);
                        record.purposeLookup = eventPurposes;
                        record.subLookups = userReplies;
                        eventsActivity.events.add(record);
                    }

                    Log.i("totalUnviewedCount", String.valueOf(eventsActivity.events.size()));
                    // The scroll position is saved before the adapter is replaced and restored
                    // after, because a new adapter starts at the top.
                    eventsActivity.listState = eventsActivity.eventsList.getLayoutManager().onSaveInstanceState();
                    eventsActivity.historyAdapter = new EventsHistoryAdapter(eventsActivity.eventsList, eventsActivity.events, eventsActivity, eventsActivity);
                    eventsActivity.eventsList.setAdapter(eventsActivity.historyAdapter);
                    eventsActivity.historyAdapter.notifyDataSetChanged();
                    eventsActivity.eventsList.getLayoutManager().onRestoreInstanceState(eventsActivity.listState);
                    eventsActivity.loadingDialog.dismiss();
                    // regId comes from the "RID" preference and is empty when that preference is
                    // unset.
                    eventsActivity.eventCountUrl = "https://api.example/v1/registerservice/attendancetime/count?regId=" + PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("RID", "");
                    Log.i("EVENT_TIME_URL", eventsActivity.eventCountUrl);
                    AuthHeadersRequest countRequest = new AuthHeadersRequest(eventsActivity, eventsActivity.eventCountUrl, new TotalTimeResponseHandler(eventsActivity), new ConnectionErrorHandler(eventsActivity));
                    countRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                    VolleySingleton.getInstance(eventsActivity).addToRequestQueue(countRequest);
                }

                // The adapter is null until a page with content has arrived, so no load-more
                // listener is set before then.
                EventsHistoryAdapter adapter = eventsActivity.historyAdapter;
                if(adapter != null) {
                    adapter.onLoadMoreListener = new PageAdvancer(eventsActivity, extra);
                }
            }
        } catch (JSONException e) {
            // Any missing key or malformed JSON only dismisses the dialog. Fields assigned before
            // the failure keep their new values.
            activity.loadingDialog.dismiss();
        }
    }
}
