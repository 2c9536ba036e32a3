/*
 * Handles a history page reply by copying the paging counters from the JSON into the activity. It
 * then either shows a no-records dialog that closes the screen, or appends the page's items and
 * rebuilds the list adapter. After either branch it hooks a next-page callback onto the adapter
 * and clears the adapter's loading flag, so scrolling can fetch the following page. A parse
 * failure only dismisses the spinner and unblocks loading.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

/**
 * The activity field is package-visible because the next-page callback reaches the activity
 * through it.
 */
final class HistoryResponseListener implements Response.Listener {

    final IncidentHistoryActivity activity;

    HistoryResponseListener(IncidentHistoryActivity n) {
        activity = n;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        try {
            Log.i("VVV", response);
            JSONObject res = new JSONObject(response);

            // A reply whose success is false falls through without dismissing the spinner, so it
            // stays up until the user cancels it.
            if (res.getBoolean("success")) {
                activity.totalPages = res.getJSONObject("data").getInt("totalPages");
                Log.i("***totalPages", String.valueOf(activity.totalPages));
                // The reply must contain this exact key, or getInt throws and the catch branch
                // runs.
                activity.currentPage = res.getJSONObject("data").getInt("curerntPage");
                activity.canLoadMore = true;
                Log.i("11111currentpage", String.valueOf(activity.currentPage));
                activity.noOfElements = res.getJSONObject("data").getInt("noOfElements");
                Log.i("***noOfElements", String.valueOf(activity.noOfElements));
                activity.unViewedCount = res.getJSONObject("data").getString("unViewedCount");
                Log.i("totalUnviewedCount", activity.unViewedCount);
                // An empty content array shows a dialog whose button and cancel both finish the
                // activity, and this happens on any page, not only the first.
                if (res.getJSONObject("data").getJSONArray("content").length() == 0){
                    activity.progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.message);
                    builder.setMessage(R.string.norecords_Error).setCancelable(false)
                            .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).
                                    getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق"
                                    , new FinishClickListener(activity));
                    Dialog alert = builder.create();
                    alert.setCanceledOnTouchOutside(true);
                    alert.setOnCancelListener(new FinishCancelListener(activity));
                    alert.show();
                } else {
                    activity.response = res;
                    activity.contentArray = res.getJSONObject("data").getJSONArray("content");
                    Log.i("incidentDataSize", String.valueOf(activity.incidents.size()));
                    // Items are appended to the existing list, so pages build up; onResume decides
                    // whether the list starts fresh.
                    for (int i = 0; i < activity.contentArray.length(); i++) {

                        EventRecord holder = new EventRecord();
                        holder.json = activity.contentArray.getJSONObject(i);
                        activity.incidents.add(holder);
                    }
                    Log.i("totalUnviewedCount", String.valueOf(activity.incidents.size()));
                    // The scroll position is saved before the adapter is replaced and restored
                    // afterwards, so loading page 2 does not jump the list back to the top.
                    activity.layoutState = activity.recyclerView.getLayoutManager().onSaveInstanceState();
                    activity.adapter = new IncidentReportAdapter(activity.recyclerView, activity.incidents, activity, activity);
                    activity.recyclerView.setAdapter(activity.adapter);

                    activity.recyclerView.getLayoutManager().onRestoreInstanceState(activity.layoutState);

                    activity.progressDialog.dismiss();
                }

                if (activity.adapter != null) {
                    activity.adapter.onLoadMoreListener = new LoadNextPageCallback(this);
                    activity.adapter.isLoading = false;
                }
            }
        } catch (JSONException e) {
            Log.e("VVV", "history response", e);
            activity.progressDialog.dismiss();
            if (activity.adapter != null) {
                activity.adapter.isLoading = false;
            }
        }
    }
}
