/*
 * Runs the splash screen under Robolectric against the test server and checks where it goes. Each
 * test starts with empty preferences and the server reporting version 1 with no forced update.
 * Some tests then add a session, a newer version, a queued failure or a network state. start()
 * sets the activity up and waits until it starts another screen or shows an alert; it returns the
 * started intent, or null when only an alert came. Routing depends on the stored RID, ATOKEN and
 * tndCValue values, a forced update stops it, and a failed check opens login or a connection
 * alert.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import o.LoginActivity;
import o.RegistrationActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The launcher checks the version, then routes on the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {
    private splash_activity splash;

    @Before
    public void reset() {
        prefs().edit().clear().commit();
        server.setVersion("1", false);
    }

    private Intent start() {
        splash = Robolectric.setupActivity(splash_activity.class);
        // Either outcome ends the wait: a started screen, or an alert when the check fails or an
        // update is forced.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null || alert() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSessionOpensLandingScreen() {
        Intent next = start();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // Even with no session, the splash writes the app code into the preferences.
        assertEquals("YOUR_APP_CODE", prefs().getString("APP_CODE", null));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedSessionOpensHomeWithItsExtras() {
        // An id, a name and a token count as a session; the id and name are handed on as extras.
        prefs().edit().putString("RID", "1001").putString("RNAME", "Khalid").putString("ATOKEN", "t").commit();
        Intent next = start();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("RID"));
        assertEquals("Khalid", next.getStringExtra("RNAME"));
    }

    @Test
    public void refusedTermsEndTheSessionAndOpenLogin() {
        // A stored terms value of false ends the session even though an id is stored.
        prefs().edit().putString("RID", "1001").putString("tndCValue", "false").commit();
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        assertNull(prefs().getString("RID", null));
    }

    @Test
    public void forcedUpdateClearsSessionAndAnyDismissalFinishes() {
        server.setVersion("2", true);
        prefs().edit().putString("RID", "1001").putString("ATOKEN", "t").commit();
        // A forced update starts nothing and shows only an alert.
        assertNull(start());
        assertNull(prefs().getString("RID", null));
        assertNull(prefs().getString("ATOKEN", null));
        alert().dismiss();
        await(() -> splash.isFinishing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newerOptionalVersionStillRoutes() {
        server.setVersion("2", false);
        assertEquals(RegistrationActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void unauthorisedCheckClearsSessionAndOpensLogin() {
        prefs().edit().putString("RID", "1001").commit();
        // A 401 on the version check drops the stored id and opens login rather than showing the
        // connection alert.
        server.failNext(401);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        assertNull(prefs().getString("RID", null));
    }

    @Test
    public void serverErrorShowsConnectionDialogAndStays() {
        server.failNext(500);
        assertNull(start());
        assertEquals("Connection problem, Please try later!", shadowOf(alert()).getMessage().toString());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void replyWithoutDataShowsConnectionDialogAndStays() {
        server.failNext(200); // a 200 whose body is {}
        assertNull(start());
        assertEquals("Connection problem, Please try later!", shadowOf(alert()).getMessage().toString());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void withoutAMobileNetworkStillRoutes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With mobile info null and wifi connected, routing still goes ahead, so a connected wifi
        // is enough.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(RegistrationActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkOnlyAToastShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // With both network types disconnected, the splash shows the network toast and starts
            // nothing.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        splash = Robolectric.setupActivity(splash_activity.class);
        // Nothing is started or shown, so the test settles instead of waiting on a condition.
        settle();
        assertEquals(splash.getString(R.string.alert_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
