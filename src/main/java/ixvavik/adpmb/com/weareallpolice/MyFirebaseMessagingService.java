/*
 * Receives push messages through Firebase Cloud Messaging and turns each one's data map into a
 * stored inbox entry and a system notification. onMessageReceived first updates the launcher badge
 * and the stored count, then appends the message to a JSON inbox held in default shared
 * preferences. Messages with a "fileName" go through showNotification with a large picture: a
 * bundled PDF icon, or a bitmap fetched by downloadImage. Other messages are built inline. The id
 * fields are set at the start of onMessageReceived and read again inside showNotification, so that
 * method relies on them still holding the current message's values.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import core.VolleySingleton;
import o.BadgeHelper;
import o.NotificationDetailsActivity;
import o.IncidentDetailsActivity;
import o.EventDetailsActivity;
import o.SessionUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Per-message ids copied from the data map at the top of onMessageReceived and overwritten on
     * every message; showNotification reads type, submitInfoId, notiType and conversationId from
     * here rather than from its parameters.
     */
    private String eventId, notiType, notiTypeId, submitInfoId, conversationId;
    /**
     * Passed to each Notification.Builder constructor, but setChannelId(channelName) is called
     * later on the same builder, so posted notifications use the channel whose id is channelName.
     */
    private String channelId = "WAAP";
    /**
     * Used as both the id and the visible name of the channel created on Android 8 and later.
     */
    private String channelName = "WAAP_Notification_channel";
    private String channelDescription = "WAAP_Notification_channel_description";

    /**
     * Holds the last bitmap decoded by downloadImage, which both assigns this field and returns
     * it.
     */
    private Bitmap downloadedBitmap;

    /**
     * The message's "type" value; only "REPLY" is tested, and it routes to the incident screen
     * when no eventId is present.
     */
    private String type;

    /**
     * Empty array that becomes the "message" list when no inbox has been stored yet.
     */
    private JSONArray jsonArray = new JSONArray();

    /**
     * Public no-argument constructor so the platform can instantiate the service.
     */
    public MyFirebaseMessagingService() {
    }

    /**
     * Called once per incoming message. Only getData() is read, so the title, body and every id
     * must arrive as data keys, not in a notification payload.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("@@@@DATA", "notification"+remoteMessage.getData());

        // Null when the message has no "badge" key; the nested checks below also skip an empty
        // string.
        String badgeCount= remoteMessage.getData().get("badge");
        type = remoteMessage.getData().get("type");
        eventId = remoteMessage.getData().get("eventId");
        conversationId = remoteMessage.getData().get("conversationId");
        submitInfoId = remoteMessage.getData().get("submitInfoId");
        notiTypeId = remoteMessage.getData().get("notiTypeId");
        notiType = remoteMessage.getData().get("notiType");
        if (badgeCount!=null){
            if (!badgeCount.isEmpty()) {
                // Integer.parseInt needs a plain decimal string: "3" gives 3, while "3 " or
                // "three" throws NumberFormatException.
                int count = Integer.parseInt(badgeCount);

                // Only a positive count updates the badge and the stored BADGECOUNT. A 0 or a
                // negative value leaves the previous badge and stored count as they were.
                if (count > 0) {
                    BadgeHelper.setBadgeCount(getApplicationContext(), count);
                    SessionUtils.putInt("BADGECOUNT", count, getApplicationContext());
                }
            }
        }

        // Every message is kept for the inbox (NotificationHistoryActivity) under the key that its
        // detail screen marks as read ("lv").
        String uk = eventId != null ? "event_" + eventId : "REPLY".equals(type) ? "incident_" + submitInfoId : notiTypeId != null ? "warning_" + notiTypeId : "annoce_" + conversationId;
        try {
            // Reads the stored inbox text, or "" when the key has never been written.
            String stored = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("notificationArray", "");
            // An empty value or the literal text "null" starts a new object of the form
            // {"message": []}. Any other text is parsed, and malformed text throws JSONException,
            // which the catch below turns into a log line while the notification is still shown.
            JSONObject inbox = stored.isEmpty() || stored.equals("null") ? new JSONObject().put("message", jsonArray) : new JSONObject(stored);
            // Each entry is a copy of the data map plus uk, lv set to "false", eaId and
            // createdTime as epoch milliseconds in string form. With org.json, putting a null eaId
            // removes that key, so non-event entries carry no eaId. For example, eventId "42"
            // yields uk "event_42". getJSONArray throws if the stored object lacks "message".
            inbox.getJSONArray("message").put(new JSONObject(remoteMessage.getData()).put("uk", uk).put("lv", "false").put("eaId", eventId).put("createdTime", String.valueOf(System.currentTimeMillis())));
            // Writes the whole inbox back as one string under the key it was read from, so every
            // message grows that single stored value.
            SessionUtils.put("notificationArray", inbox.toString(), getApplicationContext());
        } catch (JSONException e) {
            // On failure the message is left out of the inbox but is still shown as a notification
            // below.
            Log.i("notificationArray", e.getLocalizedMessage());
        }

        // A non-empty "fileName" selects the picture path through showNotification; otherwise the
        // notification is built inline without a picture.
        String imageUri = remoteMessage.getData().get("fileName");
        if (imageUri != null && !imageUri.isEmpty()) {

            // The test is a substring match, so both "report.pdf" and "a.pdf.png" use the bundled
            // PDF icon and skip the download.
            if (imageUri.contains(".pdf")) {
                Resources res = this.getResources();
                // The cast below requires R.drawable.icon_pdf to be a bitmap resource; a vector or
                // other drawable type would throw ClassCastException.
                Drawable drawable = res.getDrawable(R.drawable.icon_pdf);
                Bitmap mLargeIcon = ((BitmapDrawable) drawable).getBitmap();
                // The ids are passed from the fields just set, and showNotification also reads the
                // other fields directly.
                showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), mLargeIcon, eventId, notiTypeId);

            } else {
                // The download runs synchronously on the thread that delivered the message, so the
                // notification appears only after the fetch and decode finish.
                downloadedBitmap = downloadImage(imageUri);
                // A null bitmap means the download or decode failed. In that case no notification
                // is posted for this message, although its inbox entry was already written above.
                if (downloadedBitmap != null) {
                    showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), downloadedBitmap, eventId, notiTypeId);

                }
            }


        }else {
            // Copies of the fields used by the branches below; only eaId, nantypeId and nantype
            // are re-tested.
            String title=  remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String eaId = eventId;

            String nantypeId = notiTypeId;

            String nantype = notiType;
            // Branches are tried in order. eventId wins, then type "REPLY", then notiType
            // "ACCESSORIES_HONOR", "WARNING" or "ANNOUNCEMENT". A message carrying both eventId
            // "7" and type "REPLY" opens the event screen. A notiType matching none of these posts
            // nothing.
            if (eaId != null) {

                // Same key as the uk stored in the inbox entry for an event message, so the detail
                // screen receives the key of the entry it opens.
                String uniKey =    "event_"+eaId;

                Intent intent = new Intent(this, EventDetailsActivity.class);

                intent.putExtra("eaId", eaId);
                intent.putExtra("uniqueKey", uniKey);
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing EventDetailsActivity in the task come
                // to the top, with the activities above it finished, instead of stacking a second
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Left null below Android 6 (API 23), where the guarded block is skipped, so on
                // those versions the notification is posted without a tap action.
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A separate request code keeps PendingIntents that differ only in extras
                    // apart. Codes here come from the millisecond clock. If a code repeats while an
                    // earlier PendingIntent for the same activity still exists, getActivity returns
                    // that earlier one with its original extras.
                    int RANDOM2 = (int) System.currentTimeMillis();
                    Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                    pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel that already exists with this id does not change its
                    // importance, so repeating this on every message only refreshes the name and
                    // description.
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    // From Android 8 the channel governs the sound, so setSound on this builder
                    // mainly matters for the NotificationCompat path.
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    // setSmallIcon is called twice; the later call wins, and on these versions it
                    // always picks waap_icon_trans.
                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setChannelId(channelName)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentIntent(pIntent);
                    // The notification id is random in 0..99 here and in 0..999 in the other
                    // branches, so separate messages normally appear as separate notifications.
                    int RANDOM = new Random().nextInt(100);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // The single-argument NotificationCompat.Builder constructor takes no channel;
                    // it is used only below Android 8, where channels do not exist.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Random id in 0..999 for the pre-Android-8 event notification.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            } else if ("REPLY".equals(type)) {
                // Matches the incident_ key built for the inbox entry when type is "REPLY".
                String uniKey = "incident_"+submitInfoId;

                // The incident screen receives submitInfoId under the extra "subInfoId", plus the
                // inbox key.
                Intent intent = new Intent(this, IncidentDetailsActivity.class);

                intent.putExtra("subInfoId", submitInfoId);
                intent.putExtra("uniqueKey", uniKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code drawn from 0..99, unlike the clock-based code in the event
                    // branch.
                    int RANDOM2 = new Random().nextInt(100);
                    Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                    pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                // Same channel setup as the event branch; only the intent and notification id
                // differ.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setChannelId(channelName)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentIntent(pIntent);
                    // Random id in 0..999.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            }else if ("ACCESSORIES_HONOR".equals(nantype)) {
                // Accessory and warning messages share the warning_ prefix, matching the uk rule
                // that uses warning_ for any notiTypeId.
                String uniKey = "warning_" + nantypeId;

                // The accessory screen reads its id from the "AccessoryId" extra.
                Intent intent = new Intent(this, AccessoryDetailsActivity.class);

                intent.putExtra("AccessoryId", nantypeId);
                intent.putExtra("uniqueKey", uniKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Random request code in 0..99.
                    int RANDOM2 = new Random().nextInt(100);
                    Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                    pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                // Same channel and builder setup as the other branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setChannelId(channelName)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentIntent(pIntent);
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Random id in 0..999 for the pre-Android-8 accessory notification.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            }

            else if ("WARNING".equals(nantype)) {
                // Same key form as the accessory branch; only the target screen and extra name
                // differ.
                String uniKey = "warning_" + nantypeId;

                // The warning screen reads its id from the "WarningId" extra.
                Intent intent = new Intent(this, WarningDetailsActivity.class);

                intent.putExtra("WarningId", nantypeId);
                intent.putExtra("uniqueKey", uniKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Random request code in 0..99.
                    int RANDOM2 = new Random().nextInt(100);
                    Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                    pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                // Same channel and builder setup as the other branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setChannelId(channelName)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentIntent(pIntent);
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Random id in 0..999 for the pre-Android-8 warning notification.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            }


            else if ("ANNOUNCEMENT".equals(nantype)) {
                // Clock milliseconds cast to int keep only the low 32 bits, so the value may be
                // negative; it is used as the request code below.
                int m = (int) System.currentTimeMillis();

                // Matches the annoce_ key built for the inbox entry when no event, reply or
                // notiTypeId is present.
                String uniKey =    "annoce_"+conversationId;

                Intent intent = new Intent(this, NotificationDetailsActivity.class);

                // The announcement screen reads conversationId from the "AconversationId" extra.
                intent.putExtra("AconversationId", conversationId);
                intent.putExtra("uniqueKey", uniKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Request code is the truncated clock value m computed above.
                    pIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                // Same channel and builder setup as the other branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setChannelId(channelName)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentIntent(pIntent);
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Random id in 0..999 for the pre-Android-8 announcement notification.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            }




        }



    }

    /**
     * Posts a notification with a picture, using routing that differs from the inline branches. It
     * checks eaId first, then the type field for "REPLY", then any non-null nantypeId, which opens
     * the accessory screen when the notiType field is "ACCESSORIES_HONOR" and the warning screen
     * otherwise. Everything left opens the announcement screen. This order matches the uk rule
     * used for the inbox.
     */
    private void showNotification(String title, String body, Bitmap picture, String eaId, String nantypeId) {

        if (eaId != null) {

            String uniKey =    "event_"+eaId;

            Intent intent = new Intent(this, EventDetailsActivity.class);

            intent.putExtra("eaId", eaId);
            intent.putExtra("uniqueKey", uniKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Clock-based request code, as in the inline event branch.
                int RANDOM2 = (int) System.currentTimeMillis();
                Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                channel.setShowBadge(true);
                channel.setLightColor(Color.CYAN);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setChannelId(channelName)

                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setSound(soundUri)
                        .setContentIntent(pIntent);
                // Both callers pass a non-null bitmap. The check lets a null picture fall back to
                // a plain text notification.
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    // BigPictureStyle shows the picture full width when the notification is
                    // expanded, while setLargeIcon shows it as a thumbnail when collapsed.
                    Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
            } else {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // The compat builder mirrors the Android 8 builder for older versions, without a
                // channel.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setContentTitle(title).setContentText(body)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)

                        .setSound(soundUri)
                        .setContentIntent(pIntent)
                        ;
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    // Compat version of the expanded picture style for versions below Android 8.
                    NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Random id in 0..999.
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

            }
        } else if ("REPLY".equals(type)) {
            // Reached only when eaId is null and the type field set by onMessageReceived equals
            // "REPLY".
            String uniKey =    "incident_"+submitInfoId;

            Intent intent = new Intent(this, IncidentDetailsActivity.class);

            intent.putExtra("subInfoId", submitInfoId);
            intent.putExtra("uniqueKey", uniKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code drawn directly from 0..999.
                pIntent = PendingIntent.getActivity(this, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);

            }
            // Same channel and builder setup as the event branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                channel.setShowBadge(true);
                channel.setLightColor(Color.CYAN);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setChannelId(channelName)

                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setSound(soundUri)
                        .setContentIntent(pIntent);
                // Same picture handling as the event branch.
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
            } else {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setContentTitle(title).setContentText(body)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)

                        .setSound(soundUri)
                        .setContentIntent(pIntent);
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Random id in 0..999 for the pre-Android-8 incident notification.
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

            }
        }
        else if (nantypeId != null) {

            // Any non-null notiTypeId reaches this branch, whatever its notiType, so an unknown
            // notiType still gets a notification here, unlike the inline path.
            String uniKey =    "warning_"+nantypeId;

            // notiType "ACCESSORIES_HONOR" opens the accessory screen with the extra
            // "AccessoryId"; any other value, including "WARNING" or null, opens the warning
            // screen with "WarningId".
            Intent intent = new Intent(this, "ACCESSORIES_HONOR".equals(notiType) ? AccessoryDetailsActivity.class : WarningDetailsActivity.class);

            intent.putExtra("ACCESSORIES_HONOR".equals(notiType) ? "AccessoryId" : "WarningId", nantypeId);
            intent.putExtra("uniqueKey", uniKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Random request code in 0..99.
                int RANDOM2 = new Random().nextInt(100);
                Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                channel.setShowBadge(true);
                channel.setLightColor(Color.CYAN);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText(body)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setChannelId(channelName)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setContentIntent(pIntent);
                // Same picture handling as the other branches.
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
            } else {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                        .setContentTitle(title).setContentText(body)
                        .setContentTitle(title)
                        .setAutoCancel(true)

                        .setSound(soundUri)
                        .setContentIntent(pIntent)
                        ;
                if (picture != null) {
                    notificationBuilder.setLargeIcon(picture);
                    NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(picture);
                    notificationBuilder.setStyle(s);
                }





                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Random id in 0..999 for the pre-Android-8 warning or accessory notification.
                int RANDOM = new Random().nextInt(1000);
                Log.i("@@@RANDOM", String.valueOf(RANDOM));
                notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

            }
        }


            else
            {
                // A null conversationId is concatenated as the text "null", giving "annoce_null",
                // which is the same uk the inbox entry received.
                String uniKey =    "annoce_"+conversationId;

                Intent intent = new Intent(this, NotificationDetailsActivity.class);

                intent.putExtra("AconversationId", conversationId);
                intent.putExtra("uniqueKey", uniKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Random request code in 0..99.
                    int RANDOM2 = new Random().nextInt(100);
                    Log.i("@@@RANDOMreq", String.valueOf(RANDOM2));
                    pIntent = PendingIntent.getActivity(this, RANDOM2, intent, PendingIntent.FLAG_IMMUTABLE);

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(channelDescription);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.CYAN);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    // This builder sets only the launcher icon as the small icon, while the other
                    // branches end with waap_icon_trans.
                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setChannelId(channelName)
                            .setSound(soundUri)
                            .setContentIntent(pIntent);

                    // Same picture handling as the other branches.
                    if (picture != null) {
                        notificationBuilder.setLargeIcon(picture);
                        Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(picture);
                        notificationBuilder.setStyle(s);
                    }
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());
                } else {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.waap_icon_trans : R.mipmap.ic_launcher)
                            .setContentTitle(title).setContentText(body)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pIntent)
                            ;
                    // Same picture handling for the compat builder.
                    if (picture != null) {
                        notificationBuilder.setLargeIcon(picture);
                        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(picture);
                        notificationBuilder.setStyle(s);
                    }
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Random id in 0..999 for the pre-Android-8 announcement notification.
                    int RANDOM = new Random().nextInt(1000);
                    Log.i("@@@RANDOM", String.valueOf(RANDOM));
                    notificationManager.notify(RANDOM /* ID of notification */, notificationBuilder.build());

                }
            }

    }
    /**
     * Fetches the file named by the message's fileName from the file service over HTTP, sending
     * the stored ATOKEN as the X-AUTH-TOKEN header. It reads the whole response into memory and
     * decodes it as a bitmap. The result is stored in downloadedBitmap and returned. Any
     * exception, including a non-2xx status that makes getInputStream throw, returns null.
     */
    private Bitmap downloadImage(String urlVal) {

        HttpURLConnection tcHttpUrlConnection = null;
        InputStream is = null;
        try {
            // The boundary appears only in the Content-Type header. Nothing is written to the
            // connection, so the request keeps the default GET method.
            String boundary = "SwA" + System.currentTimeMillis() + "SwA";
            // The fileName value becomes the filename query parameter, and the result is passed
            // through VolleySingleton.rewrite before the URL object is built.
            String imageUrl = "https://files.example/v1/fileservice/ftp/download/multipart?userId=1&filename=" + urlVal;
            ByteArrayOutputStream bos = null;
            bos = new ByteArrayOutputStream();
            URL url = new URL(VolleySingleton.rewrite(imageUrl));
            tcHttpUrlConnection = (HttpURLConnection) url.openConnection();
            tcHttpUrlConnection.setDoInput(true);
            tcHttpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            // Sends an empty token when ATOKEN has never been stored.
            tcHttpUrlConnection.setRequestProperty("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));

            tcHttpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            tcHttpUrlConnection.connect();
            // Copies the body in chunks of up to 1024 bytes until read returns -1; a 2500-byte
            // image, for example, may arrive as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int bread;
            is = tcHttpUrlConnection.getInputStream();
            bread = is.read(buffer);
            while (bread != -1) {
                bos.write(buffer, 0, bread);
                bread = is.read(buffer);
            }

            BitmapFactory.Options opts;
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // decodeByteArray returns null when the bytes are not a decodable image, such as an
            // error page. That null is then returned and the caller posts nothing.
            downloadedBitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0,
                    bos.toByteArray().length);
            is.close();
            bos.flush();
            bos.close();
        } catch (Exception exception) {
            // Logs the exception message; String.valueOf turns a null message into "null" so the
            // log call still gets a string.
            Log.i("*****DEVICE TOKEN ***", String.valueOf(exception.getLocalizedMessage()));
            exception.printStackTrace();
            // Returning here skips the normal return, but the finally block below still runs.
            return null;

        } finally {
            // Runs on both success and failure, closing the stream and releasing the connection.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (tcHttpUrlConnection != null) {
                tcHttpUrlConnection.disconnect();
            }
        }
        // Returns the field just set, so the caller receives the same bitmap that this method
        // stored.
        return downloadedBitmap;


    }
}
