/*
 * Runs when the announcement description dialog's button is pressed. It marks the tapped
 * announcement as read in a locally cached notification list and may reload the announcement list.
 * The cache is a JSON object stored as text under "notificationArray" in default preferences,
 * holding a "message" array whose entries carry a "uk" key. The entry whose "uk" equals the
 * activity's uniqueKey, set by AnnouncementItemClickListener before this dialog is built, gets
 * "lv" set to "true".
 */
package o;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class NotificationUpdateClickListener implements DialogInterface.OnClickListener {
    private AnnouncementItemClickListener itemListener;

    NotificationUpdateClickListener(AnnouncementItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so other buttons do nothing.
        if (which == -1) {
            itemListener.announcementsActivity.prefs = PreferenceManager.getDefaultSharedPreferences(itemListener.announcementsActivity.context);
            itemListener.announcementsActivity.getSupportBar().hide();
            itemListener.announcementsActivity.notificationJson = itemListener.announcementsActivity.prefs.getString("notificationArray", "");
            Log.i("@@ NOTIFICATION", itemListener.announcementsActivity.notificationJson);
            try {
                // An empty string or the text "null" means there is no cache, so nothing is parsed
                // or written.
                if (!itemListener.announcementsActivity.notificationJson.equals("")
                        && !itemListener.announcementsActivity.notificationJson.isEmpty()
                        && !itemListener.announcementsActivity.notificationJson.equals("null")) {
                    itemListener.announcementsActivity.notificationObject = new JSONObject(itemListener.announcementsActivity.notificationJson);
                    itemListener.announcementsActivity.notificationMessages = itemListener.announcementsActivity.notificationObject.getJSONArray("message");
                    Log.i("@@ job", String.valueOf(itemListener.announcementsActivity.notificationMessages.length()));
                    Log.i("@@ jobData", String.valueOf(itemListener.announcementsActivity.notificationMessages));
                    if (itemListener.announcementsActivity.notificationMessages.length() > 0) {
                        for (int i = 0; i < itemListener.announcementsActivity.notificationMessages.length(); i++) {
                            JSONObject jsonObject = itemListener.announcementsActivity.notificationMessages.getJSONObject(i);
                            // getString throws if an entry lacks "uk". The catch then skips the
                            // remaining entries and the save, so the cache stays unchanged.
                            String uk = jsonObject.getString("uk");
                            Log.i("uk", uk);
                            if (uk.equals(itemListener.announcementsActivity.uniqueKey)) {
                                jsonObject.put("lv", "true");
                            }
                            Log.i("@@ updated", String.valueOf(jsonObject));
                        }
                        // The edited array is put back under "message" and the whole object is
                        // saved as text. For example, an entry with "uk":"annoce_42" leaves with
                        // "lv":"true" when uniqueKey is "annoce_42".
                        itemListener.announcementsActivity.notificationObject.put("message", itemListener.announcementsActivity.notificationMessages);
                        SharedPreferences.Editor editor = itemListener.announcementsActivity.prefs.edit();
                        editor.putString("notificationArray", itemListener.announcementsActivity.notificationObject.toString());
                        editor.apply();
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
            }
            // The list reloads only if the tapped entry was unviewed, that is, when a view request
            // was sent for it.
            if (itemListener.announcementsActivity.userViewed.equals("false")) {
                itemListener.announcementsActivity.loadAnnouncements();
            }
        }
    }
}
