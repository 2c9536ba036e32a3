package ixvavik.adpmb.com.weareallpolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher as the manifest declares it, with the stand-in server, lets it
 * route and prints the screen reached. Prefs to start with: -Dstart.prefs=KEY=VALUE,KEY=VALUE.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws ClassNotFoundException {
        for (String pair : System.getProperty("start.prefs", "").split(",")) {
            if (pair.contains("=")) {
                prefs().edit().putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1)).commit();
            }
        }
        Activity activity = Robolectric.setupActivity(splash_activity.class);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || alert() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity shown = activity;
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle();
        System.out.println("Screen reached: " + screen(shown));
    }
}
