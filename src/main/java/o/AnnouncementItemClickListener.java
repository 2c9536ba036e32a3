/*
 * Handles a tap on an announcement row. It reads the tapped JSON entry from the activity's
 * announcements array, stores its id, view flag and a derived key on the activity, and opens
 * NotificationDetailsActivity with the id and key. When the entry is still unviewed, it first
 * posts a mark-as-viewed request through VolleySingleton and lowers the stored badge count by one.
 * ViewResponseListener and ViewErrorListener handle the reply. When the entry has no file name, it
 * also builds a description alert whose button goes to NotificationUpdateClickListener, which
 * reads the fields written here.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import core.VolleySingleton;

final class AnnouncementItemClickListener implements AdapterView.OnItemClickListener {
    final AnnouncementsActivity announcementsActivity;

    AnnouncementItemClickListener(AnnouncementsActivity announcementsActivity) {
        this.announcementsActivity = announcementsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Position i indexes the activity's announcements array directly, so list rows and
            // array entries must share order. A missing index or key throws JSONException, which
            // the outer catch only prints, and then no detail screen opens.
            announcementsActivity.selectedAnnouncement = announcementsActivity.announcements.getJSONObject(i);
            String description = announcementsActivity.selectedAnnouncement.getString("description");
            // optString gives an empty string when the key is absent and the text "null" when the
            // value is JSON null. That is why the file-name check below tests both.
            String fileName = announcementsActivity.selectedAnnouncement.optString("fileName");
            announcementsActivity.userViewed = announcementsActivity.selectedAnnouncement.getString("userViewed");
            announcementsActivity.announcementId = announcementsActivity.selectedAnnouncement.getString("id");
            // For example, an id of 42 gives "annoce_42". NotificationUpdateClickListener matches
            // this key against the "uk" field of cached notification entries.
            announcementsActivity.uniqueKey = "annoce_" + announcementsActivity.announcementId;
            // userViewed is kept as text, so only the exact string "false" starts the view update
            // and badge decrement.
            if (announcementsActivity.userViewed.equals("false")) {
                announcementsActivity.announcementId = announcementsActivity.selectedAnnouncement.getString("id");
                Log.i("unViewdiDClick***", announcementsActivity.announcementId);
                // mark the announcement as viewed on the server
                announcementsActivity.viewUrl = "https://api.service.example/v1/registerservice/conversation/user/view";
                Log.i("VIEW URL", announcementsActivity.viewUrl);
                JSONObject conversationObj = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    conversationObj.put("type", "conversation");
                    conversationObj.put("viewed", true);
                    // The id must be numeric text. It is sent as an integer inside the ids array,
                    // giving a body such as {"type":"conversation","viewed":true,"ids":[42]}.
                    array.put(Integer.parseInt(announcementsActivity.announcementId));
                    conversationObj.put("ids", array);
                } catch (JSONException e) {
                }
                AnnouncementsActivity act = announcementsActivity;
                // The error listener keeps the id, so that a 401 can renew the session and resend
                // the view request for this same announcement.
                ViewAnnouncementRequest req = new ViewAnnouncementRequest(act,
                        act.viewUrl, conversationObj,
                        new ViewResponseListener(act),
                        new ViewErrorListener(act, act.announcementId));
                req.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                VolleySingleton.getInstance(act).read(req);

                // The badge count is stored as text under BADGECOUNT, and an empty default means
                // nothing is stored, so nothing changes. A stored "5" becomes 4, which is pushed
                // to BadgeHelper and written back through SessionUtils.saveInt.
                String badgeCount = PreferenceManager.getDefaultSharedPreferences(announcementsActivity.getApplicationContext()).getString("BADGECOUNT", "");
                if (badgeCount != null && !badgeCount.isEmpty()) {
                    int count = Integer.parseInt(badgeCount) - 1;
                    BadgeHelper.setBadgeCount(announcementsActivity.getApplicationContext(), count);
                    SessionUtils.saveInt("BADGECOUNT", count, announcementsActivity.getApplicationContext());
                }
            }
            // Entries without an attachment get a dialog built from their description text.
            if ("null".equals(fileName) || fileName.isEmpty()) {
                final AnnouncementsActivity act = announcementsActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
                builder.setTitle(R.string.wearll_Error);
                SpannableString spannableString = new SpannableString(description);
                Pattern urlPattern = Patterns.WEB_URL;
                Matcher matcher = urlPattern.matcher(description);
                // Each WEB_URL match in the description gets a UrlClickSpan over its start-to-end
                // range, holding the matched text as the URL to open.
                while (matcher.find()) {
                    String subString = matcher.group();
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new UrlClickSpan(act, subString), start, end, 18);
                }
                // The button label follows the "language" preference: "en", ignoring case, or no
                // value gives "OK", and any other value gives the alternate text. The listener is
                // handed this object so it can reach the activity.
                builder.setMessage(description)
                        .setCancelable(false)
                        .setPositiveButton(PreferenceManager
                                .getDefaultSharedPreferences(act.getApplicationContext())
                                .getString("language", "en")
                                .compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new NotificationUpdateClickListener(this));
                builder.create();
            }
            // The detail screen opens for every successfully read entry, after any view request
            // and dialog setup. It receives the id as "AconversationId" and the derived key as
            // "uniqueKey".
            Intent intent = new Intent(announcementsActivity.getApplicationContext(), NotificationDetailsActivity.class);
            String names = (String) announcementsActivity.listView.getItemAtPosition(i);
            Log.i("*****IDDDD***", String.valueOf(i));
            intent.putExtra("AconversationId", announcementsActivity.announcementId);
            intent.putExtra("uniqueKey", announcementsActivity.uniqueKey);
            announcementsActivity.startActivity(intent);
            Log.i("*titleName IN CLICK***", description);
            Log.i("***** IN CLICK CNOBJ***", announcementsActivity.selectedAnnouncement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
