/*
 * Sends push payloads to MyFirebaseMessagingService the way Firebase hands them over, then checks
 * the notifications it posts and the screens their tap intents open. Each payload maps to a detail
 * screen and an extra, such as eventId to EventDetailsActivity with eaId, or a NOTICE with WARNING
 * to WarningDetailsActivity with WarningId. A payload with fileName gets its picture from a file
 * uploaded first, and its badge count reaches a registered launcher through a content insert. The
 * last test reads the stored messages back through NotificationHistoryActivity, where opening,
 * deleting and clearing work on the notificationArray preference.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.util.List;

import o.EventDetailsActivity;
import o.IncidentDetailsActivity;
import o.NotificationDetailsActivity;
import o.NotificationHistoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Push messages reach the service, post notifications that open their screens, and fill the inbox. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    /** Hands a message to the push service as Firebase would, and returns the notifications it posted. */
    private static List<Notification> push(String... keysAndValues) {
        // Arguments come in key, value pairs, so an odd count would make keysAndValues[i + 1]
        // overflow the array.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm.example");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Cancelling everything first means the returned list holds only what this one message
        // posted, so callers can rely on get(0) and on a size of 0 meaning nothing was posted.
        notifications.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        return shadowOf(notifications).getAllNotifications();
    }

    private static Intent tap(Notification notification) {
        // Returns the intent stored inside the notification's PendingIntent, which is what a tap
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachKindOfPayloadPostsANotificationThatOpensItsScreen() {
        // Each row gives the expected screen, the extra name and its value, then the payload keys
        // for that kind. The WARNING row without type shows that a notiType alone is enough to
        // route the message.
        String[][] kinds = { // screen, extra, its value, then the payload
            {EventDetailsActivity.class.getName(), "eaId", "7", "eventId", "7"},
            {IncidentDetailsActivity.class.getName(), "subInfoId", "5", "type", "REPLY", "submitInfoId", "5"},
            {AccessoryDetailsActivity.class.getName(), "AccessoryId", "3", "type", "NOTICE", "notiType", "ACCESSORIES_HONOR", "notiTypeId", "3"},
            {WarningDetailsActivity.class.getName(), "WarningId", "4", "type", "NOTICE", "notiType", "WARNING", "notiTypeId", "4"},
            {WarningDetailsActivity.class.getName(), "WarningId", "6", "notiType", "WARNING", "notiTypeId", "6"}, // no type
            {NotificationDetailsActivity.class.getName(), "AconversationId", "9", "type", "NOTICE", "notiType", "ANNOUNCEMENT", "conversationId", "9"},
        };
        for (String[] kind : kinds) {
            // Builds the payload from the 6 shared title, body and badge entries plus the row
            // minus its 3 leading expectation entries. For the event row, 5 entries give 5 + 3 =
            // 8: the shared six, then eventId and 7.
            String[] payload = new String[kind.length + 3];
            System.arraycopy(new String[] {"title", "New", "body", "Body", "badge", "2"}, 0, payload, 0, 6);
            System.arraycopy(kind, 3, payload, 6, kind.length - 3);
            List<Notification> posted = push(payload);
            Intent opened = tap(posted.get(0));
            assertEquals(kind[0], opened.getComponent().getClassName());
            assertEquals(kind[2], opened.getStringExtra(kind[1]));
        }
        // A NOTICE whose notiType matches no known kind posts nothing. That message carries no
        // badge, yet the stored count is still the 2 sent with the earlier payloads.
        assertEquals(0, push("title", "Unknown kind", "body", "-", "type", "NOTICE", "notiType", "OTHER").size());
        assertEquals("2", prefs().getString("BADGECOUNT", null));
    }

    @Test
    public void badgeReachesTheLauncherAndPicturesComeFromTheServer() throws Exception {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "me.everything.launcher";
        launcher.activityInfo.name = "Home";
        // Registers a home-screen launcher for the MAIN/HOME intent so that the badge code finds a
        // launcher to write its count to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        logInMember();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picture must be on the server before the pushes name it through fileName.
        String stored = IncidentHistoryTest.upload("photo.png", png.toByteArray());

        String[][] kinds = {
            {EventDetailsActivity.class.getName(), "eventId", "8"},
            {IncidentDetailsActivity.class.getName(), "type", "REPLY", "submitInfoId", "5"},
            {AccessoryDetailsActivity.class.getName(), "type", "NOTICE", "notiType", "ACCESSORIES_HONOR", "notiTypeId", "3"},
            {NotificationDetailsActivity.class.getName(), "type", "NOTICE", "notiType", "ANNOUNCEMENT", "conversationId", "9"},
        };
        for (String[] kind : kinds) {
            // Each row here has one leading screen name, so the payload is the 8 shared entries
            // plus kind.length - 1 payload entries. For the event row, 3 entries give 3 + 7 = 10.
            String[] payload = new String[kind.length + 7];
            System.arraycopy(new String[] {"title", "Photo", "body", "-", "badge", "4", "fileName", stored}, 0, payload, 0, 8);
            System.arraycopy(kind, 1, payload, 8, kind.length - 1);
            Notification picture = push(payload).get(0);
            assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
            assertEquals(kind[0], tap(picture).getComponent().getClassName());
        }
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // The latest insert through the content resolver carries count 4, matching the badge value
        // sent in every picture payload.
        assertEquals(4, inserts.get(inserts.size() - 1).getContentValues().getAsInteger("count").intValue());
        // When the named file cannot be fetched, no notification is posted at all.
        assertEquals(0, push("title", "Lost", "body", "-", "eventId", "9", "fileName", "missing.png").size());
    }

    @Test
    public void inboxListsOpensDeletesAndClearsTheMessages() {
        push("title", "Event", "body", "Come", "eventId", "7");
        push("title", "Reply", "body", "See", "type", "REPLY", "submitInfoId", "5", "infoType", "1");
        NotificationHistoryActivity inbox = Robolectric.setupActivity(NotificationHistoryActivity.class);
        ListView list = inbox.findViewById(R.id.listView2);
        // Both pushed messages appear in the inbox, and the second push sits at position 1.
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(IncidentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the reply entry opens the incident screen keyed by its stored id, incident_5.
        assertEquals("incident_5", opened.getStringExtra("uniqueKey"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first option of the long-press menu removes entry 0, the event, and leaves the reply
        // in notificationArray.
        options.getListView().performItemClick(null, 0, 0);
        assertTrue(prefs().getString("notificationArray", "").contains("incident_5"));
        assertTrue(!prefs().getString("notificationArray", "").contains("event_7"));

        inbox.findViewById(R.id.btnClear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the clear is confirmed, the stored array becomes an empty message list and the
        // inbox reports that there are no records.
        assertTrue(await(() -> "{\"message\":[]}".equals(prefs().getString("notificationArray", null))));
        assertEquals(inbox.getString(R.string.norecords_Error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
