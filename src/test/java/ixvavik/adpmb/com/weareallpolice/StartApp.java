/*
 * Runs as a single test that serves as a launcher: it seeds the preferences and an optional push
 * from system properties, starts the splash, follows the screen it opens and prints where it ends.
 * Property values are comma-separated pairs split at the first '=', so a value may itself hold
 * '='. A pair without one is skipped, as is the empty pair of an unset property. The push goes
 * through the messaging service before the splash starts, and each notification it posts is
 * printed with its title, text and the intent it would open.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the launcher as the manifest declares it, with the stand-in server, lets it
 * route and prints the screen reached. Prefs to start with: -Dstart.prefs=KEY=VALUE,KEY=VALUE. A
 * push message to hand to the push service first, as Firebase would: -Dstart.push=KEY=VALUE,...
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws ClassNotFoundException {
        // For example, "RID=1001,x" stores RID as 1001 and skips x.
        for (String pair : System.getProperty("start.prefs", "").split(",")) {
            if (pair.contains("=")) {
                prefs().edit().putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1)).commit();
            }
        }
        RemoteMessage.Builder push = new RemoteMessage.Builder("start@fcm.example");
        for (String pair : System.getProperty("start.push", "").split(",")) {
            if (pair.contains("=")) {
                push.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // The service is set up only when at least one push pair was given.
        if (!push.build().getData().isEmpty()) {
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push.build());
            for (Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
                System.out.println("Notification: " + n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT) + " -> " + shadowOf(n.contentIntent).getSavedIntent());
            }
        }
        Activity activity = Robolectric.setupActivity(splash_activity.class);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || alert() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity shown = activity;
        // Only the first started screen is followed; when the splash showed an alert instead, the
        // splash itself is printed.
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle();
        System.out.println("Screen reached: " + screen(shown));
    }
}
