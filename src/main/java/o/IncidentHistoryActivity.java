/*
 * Shows the user's submitted incident reports as a paged list. onResume decides whether to start
 * the list over, and then loadPage shows a spinner and queues a history request.
 * HistoryResponseListener fills the shared package fields (incidents, the paging counters, the
 * adapter) and wires up further pages. The error listener here handles a 401 by queueing a token
 * refresh, which reloads the same page if it succeeds. Tapping a row opens the details screen for
 * a result, and the string that screen returns steers the next onResume.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IncidentHistoryActivity extends BaseActivity {

    /**
     * Holds the layout manager's saved scroll state while the response listener swaps adapters.
     */
    Parcelable layoutState;
    androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Shared with the response listener, which appends each page's records; onResume replaces it
     * when resultState is fromDetails or List.
     */
    List<EventRecord> incidents;
    ProgressDialog progressDialog;

    private androidx.recyclerview.widget.LinearLayoutManager layoutManager;

    JSONObject response;
    JSONArray contentArray;
    int noOfElements;

    IncidentReportAdapter adapter;
    int currentPage;
    int totalPages;

    /**
     * Starts as List so that the first onResume builds an empty list; it is later set from the
     * details screen's result extra.
     */
    private String resultState = "List";
    /**
     * Set to true by each successful reply; the next-page callback checks it together with the
     * page bound.
     */
    boolean canLoadMore = false;
    private final int pageSizeLimit = 5;
    String unViewedCount;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_incident_history_new);
        getLocaleHelper().load();

        recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerview_report_history);
        layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getLayoutManager().setAutoMeasureEnabled(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "كلنــا شرطــة");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        // The user can dismiss the spinner with back; a response or error handler also closes it.
        progressDialog.setCancelable(true);



        Button btnback = findViewById(R.id.btn_ack);
        btnback.setOnClickListener(v -> { finish(); });

        // A row tap looks up its record by adapter position in incidents, so this list must match
        // what the adapter shows.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView,
                position -> {
                    JSONObject obj = incidents.get(position).json;
                    try {
                        // For id 42 the key is incident_42, and it is passed along with the id and
                        // the unviewed count from the last reply.
                        String key  = "incident_" + obj.getString("id");
                        Intent intent = new Intent(getApplicationContext(), IncidentDetailsActivity.class);
                        intent.putExtra("subInfoId", obj.getString("id"));
                        intent.putExtra("totalUnviewedCount", unViewedCount);
                        intent.putExtra("uniqueKey", key);
                        // onActivityResult matches request code 35 to read the details screen's
                        // result.
                        startActivityForResult(intent, 35);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }


                }));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the details screen changes resultState; back or cancel keeps the
        // previous value.
        if (requestCode == 35 && resultCode == Activity.RESULT_OK) {
            resultState = data.getStringExtra("FROMDETAIL");
            Log.i("@@@flagResult", resultState);
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Every resume reloads page 0 with 20 items, so returning to this screen always fetches
        // the first page again.
        int page = 0;
        int size = 20;
        // After details, the counters are zeroed and the list is replaced, so the refetched page 0
        // does not duplicate existing rows.
        if (resultState.equals("fromDetails")) {
            incidents.clear();
            incidents = new ArrayList<EventRecord>();
            noOfElements = 0;
            currentPage = 0;
            totalPages = 0;
            String siz = String.valueOf(incidents.size());
            Log.i("@@@SIZE", siz);
        } else if (resultState.equals("List")){
            incidents = new ArrayList<EventRecord>();
        }
        loadPage(page, size);
   }

    /**
     * Called for the first page, for later pages from LoadNextPageCallback, and for a retry after
     * a token refresh; page and size go straight into the query string.
     */
    final void loadPage(final Integer page, final Integer size) {

        // Shown before the request is queued and dismissed on errors and on replies with success
        // true; a reply with success false leaves it up.
        progressDialog.show();
        String BASE_URL = "https://api.example/v1/registerservice/user/mobile/submitinfo/?page="+page+"&size="+size;

        Log.i("BASE_URL", BASE_URL);


        HistoryRequest stringRequest = new HistoryRequest(this, BASE_URL,
                new HistoryResponseListener(this),
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // With no networkResponse, as with a timeout or no connection, the generic
                        // connection dialog is shown.
                        if (error.networkResponse != null){
                            // HTTP status code of the failed response
                            int statusCode = error.networkResponse.statusCode;
                            Log.i("ERROR code ", String.valueOf(statusCode));
                            // On 401 the stored auth and refresh tokens go to the refresh
                            // endpoint, and the refresh listener receives the page and size as
                            // strings so it can call loadPage again with the same values.
                            if(statusCode == 401){

                                String R_page = String.valueOf(page);
                                String R_size = String.valueOf(size);

                                // A missing token is read as null here, unlike the empty-string
                                // default in HistoryRequest.
                                String aAuthToken = PreferenceManager.getDefaultSharedPreferences(
                                        getApplicationContext()).getString("ATOKEN", null);
                                String refreshToken = PreferenceManager.getDefaultSharedPreferences(
                                        getApplicationContext()).getString("refreshToken", null);
                                HistoryRefreshTokenRequest refreshTokenRequest = new HistoryRefreshTokenRequest(IncidentHistoryActivity.this,
                                        "https://api.example/v1/registerservice/refresh",
                                        new RefreshResponseListener(IncidentHistoryActivity.this, "getReportHistory", R_page, R_size),
                                        new RefreshErrorListener(IncidentHistoryActivity.this),
                                        refreshToken, aAuthToken);
                                VolleySingleton.getInstance(getApplicationContext()).add(refreshTokenRequest);

                            } else if (statusCode == 402){
                                SessionUtils.setPref("RID", null, getApplicationContext());
                                SessionUtils.setPref("RNAME", null, getApplicationContext());
                                SessionUtils.setPref("ATOKEN", null, getApplicationContext());
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else if (statusCode == 500) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(IncidentHistoryActivity.this);
                                builder.setTitle(R.string.dialog_Error);
                                builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                                        getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "خطأ في الاتصال يرجى، المحاولة لاحقٍاً")
                                        .setCancelable(false)
                                        .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                                                getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق"
                                                , new NoOpClickListener(IncidentHistoryActivity.this));
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(IncidentHistoryActivity.this);
                            builder.setTitle(R.string.dialog_Error);
                            builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                                    getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "خطأ في الاتصال يرجى، المحاولة لاحقٍاً")
                                    .setCancelable(false)
                                    .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                                            getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق"
                                            , new NoOpClickListener(IncidentHistoryActivity.this));
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });

        // retry policy: one-hour timeout, no retries
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 60 * 1000, 0));
        // The request is queued on the shared Volley queue, and with a retry count of zero a
        // failure goes straight to the error listener.
        VolleySingleton.getInstance(this).add(stringRequest);
    }
}
