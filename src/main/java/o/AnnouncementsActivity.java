/*
 * Shows the list of general announcements. Each time the screen resumes, it fetches them with an
 * authenticated GET, fills the list through AnnouncementListAdapter and hands row taps to
 * AnnouncementItemClickListener. The fetched array and the tapped row's details live in
 * package-visible fields that the click, dialog and request classes read and write. An HTTP 401
 * leads to refreshSession, which saves new tokens and then repeats either the list fetch or a
 * mark-as-viewed call, chosen by name. A 402 clears the stored session and opens LoginActivity.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.VolleySingleton;

public class AnnouncementsActivity extends BaseActivity {
    /**
     * Kept as a Context so that dialog builders in listener code get the activity itself rather
     * than the application context.
     */
    final Context context = this;
    /**
     * Starts as an empty array and is replaced by each successful list reply.
     * AnnouncementItemClickListener indexes it by row position.
     */
    JSONArray announcements = new JSONArray();
    AnnouncementListAdapter adapter;
    ListView listView;
    /**
     * These fields hold details of the last tapped row. AnnouncementItemClickListener sets them,
     * and NotificationUpdateClickListener and the view-update code read them.
     */
    JSONObject selectedAnnouncement;
    String userViewed;
    /**
     * prefs, notificationJson, notificationObject and notificationMessages are filled only by
     * NotificationUpdateClickListener while it edits the cached notification list.
     */
    SharedPreferences prefs;
    String notificationJson;
    String announcementId;
    String viewUrl;
    String uniqueKey;
    /**
     * Set from each list reply and only logged in this class.
     */
    String totalUnviewedCount;
    JSONArray notificationMessages;
    JSONObject notificationObject;
    private String url;
    /**
     * Shown by loadAnnouncements and dismissed on each path of its two callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds the screen and the progress dialog once. The list itself is fetched in onResume,
     * which runs after onCreate, so the dialog already exists when loadAnnouncements shows it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annoucements_history_screen);
        getSupportBar().hide();

        Button button = (Button) findViewById(R.id.btn_ack);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView2);
        // The tap listener gets this activity so it can write the selected row's state into the
        // fields above.
        listView.setOnItemClickListener(new AnnouncementItemClickListener(this));

        progressDialog = new ProgressDialog(this);
        // Both texts follow the "language" preference: "en", ignoring case, or no stored value
        // gives English, and any other value gives the alternate text.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        progressDialog.setCancelable(false);
    }

    /**
     * Fetching on every resume means that returning from NotificationDetailsActivity reloads the
     * list with updated viewed states.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAnnouncements();
    }

    /**
     * Shows the progress dialog, then queues an authenticated GET whose callbacks fill the list or
     * handle failure. It is also called again by refreshSession after a 401 and by
     * NotificationUpdateClickListener.
     */
    final void loadAnnouncements() {
        progressDialog.show();
        url = "https://api.service.example/v1/registerservice/conversation/general";
        Log.i("ANNOUNCEMENTS_LIST_URL", url);
        AnnouncementsActivity activity = AnnouncementsActivity.this;
        AnnouncementsListRequest annoucementListReq = new AnnouncementsListRequest(AnnouncementsActivity.this, url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        // The request is a StringRequest, so the body arrives as text and is
                        // parsed here.
                        String responseData = (String) response;

                        try {
                            JSONObject response1 = new JSONObject(responseData);
                            // If "data", "conversations" or "totalUnviewedCount" is missing, the
                            // rest of this block is skipped; the catch dismisses the dialog and
                            // shows the connection error.
                            JSONObject dataObj = response1.getJSONObject("data");
                            Log.i("###res###", response1.toString());
                            Log.i("@@@Data@@", dataObj.toString());
                            activity.announcements = dataObj.getJSONArray("conversations");
                            Log.i("notificationList", String.valueOf(Integer.valueOf(activity.announcements.length())));
                            int announcementListLength = activity.announcements.length();
                            // With zero entries the no-records dialog appears, yet the code below
                            // still runs. The empty adapter is set, and the progress dialog is
                            // dismissed a second time. The dialog's button finishes the activity.
                            if (0 == announcementListLength) {
                                activity.progressDialog.dismiss();
                                final AnnouncementsActivity act = activity;
                                AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
                                builder.setTitle(R.string.message);
                                builder.setMessage(R.string.norecords_Error)
                                        .setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new AnnouncementsFinishListener(act));
                                AlertDialog alertDialog = builder.create();
                                // A touch outside cancels the dialog, and DismissCancelListener
                                // then finishes the activity, the same as pressing the button.
                                alertDialog.setCanceledOnTouchOutside(true);
                                alertDialog.setOnCancelListener(new DismissCancelListener(act));
                                alertDialog.show();
                            }
                            // This key is required. When it is absent, the catch runs after
                            // announcements has already been replaced but before the adapter is
                            // rebuilt.
                            activity.totalUnviewedCount = dataObj.getString("totalUnviewedCount");
                            Log.i("totalUnviewedCount", activity.totalUnviewedCount);
                            for (int i = 0; i < activity.announcements.length(); i++) {
                                JSONObject jsonObject = activity.announcements.getJSONObject(i);
                                jsonObject.optString("fileName");
                                jsonObject.optString("type");
                            }
                            // A new adapter over the freshly fetched array replaces the previous
                            // one, so the rows match the array that tap positions index.
                            activity.adapter = new AnnouncementListAdapter(activity, activity.announcements);
                            System.out.println("adapter => " + activity.adapter.getCount());
                            activity.listView.setAdapter(activity.adapter);
                            activity.progressDialog.dismiss();
                        } catch (JSONException e) {
                            activity.progressDialog.dismiss();
                            activity.showConnectionError();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                int errorCode;
                activity.progressDialog.dismiss();
                // networkResponse is null when no HTTP reply arrived, such as on a timeout or with
                // no connection.
                if (error.networkResponse != null) {
                    errorCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(errorCode));
                    // Refreshes the tokens. refreshSession matches the name "annoucementsList"
                    // ignoring case and then calls loadAnnouncements again.
                    if (errorCode == 401) {
                        activity.refreshSession("annoucementsList", "");
                    } else if (errorCode == 402) {
                        SessionUtils.saveString("RID", null, activity.getApplicationContext());
                        SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                        activity.startActivity(intent);

                    } else if (errorCode == 500) {
                        // Only a 500 shows the error dialog. Any other status just leaves the list
                        // as it was once progress is dismissed.
                        activity.showConnectionError();
                    }
                } else {
                    // show connection error dialog
                    activity.showConnectionError();
                }
            }
        });
        annoucementListReq.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        // Queued through the app's VolleySingleton, and the callbacks above run when the reply
        // comes.
        VolleySingleton.getInstance(AnnouncementsActivity.this).read(annoucementListReq);
    }

    /*****
     * Gets a new auth token using the refresh token, then repeats the failed call.
     *
     * @param failedApiName name of the call to repeat
     * @param failedApi_param argument of the call to repeat
     */
    public final void refreshSession(final String failedApiName, final String failedApi_param) {

        // Both tokens are read once here and fixed into the refresh request's headers. Either may
        // be null if it was never stored.
        final String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        final String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);

        final AnnouncementsActivity activity = AnnouncementsActivity.this;

        String URL = "https://api.service.example/v1/registerservice/refresh";
        AnnouncementsRefreshRequest resolvedNotificationReq = new AnnouncementsRefreshRequest(AnnouncementsActivity.this, URL,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        String string = (String) response;

                        try {
                            JSONObject res = new JSONObject(string);
                            // Only a success flag that is present and true counts. New tokens are
                            // saved before the retry because the retried requests read ATOKEN in
                            // getHeaders when they are sent.
                            if (res.has("success") && res.getBoolean("success")) {
                                JSONObject data = res.getJSONObject("data");
                                SessionUtils.saveString("ATOKEN", data.getString("authToken"), getApplicationContext());
                                SessionUtils.saveString("refreshToken", data.getString("refreshToken"), getApplicationContext());

                                // Rebuilds the failed view update from failedApi_param, the
                                // announcement id passed by ViewErrorListener; for example, "42"
                                // gives ids [42].
                                if (failedApiName.equalsIgnoreCase("notificationViewUpdate")) {
                                    // mark the announcement as viewed on the server
                                    viewUrl = "https://api.service.example/v1/registerservice/conversation/user/view";
                                    Log.i("VIEW URL", viewUrl);
                                    JSONObject conversationObj = new JSONObject();
                                    try {
                                        JSONArray array = new JSONArray();
                                        conversationObj.put("type", "conversation");
                                        conversationObj.put("viewed", true);
                                        array.put(Integer.parseInt(failedApi_param));
                                        conversationObj.put("ids", array);
                                    } catch (JSONException e) {
                                    }
                                    ViewAnnouncementRequest resolvedNotificationReq = new ViewAnnouncementRequest(activity,
                                            viewUrl, conversationObj,
                                            new ViewResponseListener(activity), new ViewErrorListener(activity, failedApi_param));
                                    resolvedNotificationReq.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                                    VolleySingleton.getInstance(activity).read(resolvedNotificationReq);
                                } else if (failedApiName.equalsIgnoreCase("annoucementsList")) {
                                    loadAnnouncements();
                                }
                            } else {
                                // If "errorCode" is missing, getString throws and the connection
                                // error is shown. Only "402" clears the session.
                                if (res.getString("errorCode").equals("402")) {
                                    SessionUtils.saveString("RID", null, activity.getApplicationContext());
                                    SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                                    SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                                    Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            activity.showConnectionError();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                int errorCode;
                // Failure of the refresh itself: a 402, a 500 or no HTTP reply each clear RID,
                // RNAME and ATOKEN and start LoginActivity. Other statuses, 401 included, are only
                // logged.
                if (error.networkResponse != null) {
                    errorCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(errorCode));
                    if (errorCode == 402) {
                        SessionUtils.saveString("RID", null, activity.getApplicationContext());
                        SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                        Context context = AnnouncementsActivity.this;
                        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
                        activity.startActivity(intent);
                    } else if (errorCode == 500) {
                        SessionUtils.saveString("RID", null, activity.getApplicationContext());
                        SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                        SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                        Context context = AnnouncementsActivity.this;
                        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } else {
                    SessionUtils.saveString("RID", null, activity.getApplicationContext());
                    SessionUtils.saveString("RNAME", null, activity.getApplicationContext());
                    SessionUtils.saveString("ATOKEN", null, activity.getApplicationContext());
                    Context context = AnnouncementsActivity.this;
                    Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        }, refreshToken, authToken);

        VolleySingleton.getInstance(this.getApplicationContext()).read(resolvedNotificationReq);
    }

    /******
     *  Show Connection Error dialog
     */
    public final void showConnectionError() {
        // Used by the list callbacks, the refresh and ViewErrorListener. Back and outside touch
        // can't cancel the dialog, and its single button has an empty handler, relying on
        // AlertDialog closing itself when a button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b").setCancelable(false).setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
