/*
 * Checks the home screen reached through logInMember against the backend server: the user name,
 * incident count and banner slider, a token refresh after expireTokens, a logout after
 * endSessions, and the switch to Arabic.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import o.LoginActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen after a real login; an expired token is refreshed, an ended session logs out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {
    /**
     * Intent the login starts, kept so each test can build a fresh home screen with the same
     * extras.
     */
    private Intent home;

    @Before
    public void logIn() {
        home = logInMember();
    }

    private ReportActivity open() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, home).setup().get();
        // Ready once the count has left its loading text, or once the screen has started another
        // one, as it does when the session has ended.
        await(() -> !((TextView) activity.findViewById(R.id.txt_incident_count)).getText().toString().equals(activity.getString(R.string.home_count_loading))
                || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    @Test
    public void showsNameIncidentCountAndBanners() {
        ReportActivity activity = open();
        assertEquals("Khalid Hassan", ((TextView) activity.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("2 " + activity.getString(R.string.incidents_submited), ((TextView) activity.findViewById(R.id.txt_incident_count)).getText().toString());
        ViewPager slider = activity.findViewById(R.id.vp_slider);
        // The two banner pages are awaited on their own rather than assumed ready with the count.
        assertTrue(await(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 2));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCountStillLoads() {
        String token = prefs().getString("ATOKEN", null);
        server.expireTokens();
        ReportActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.txt_incident_count)).getText().toString().startsWith("2"));
        // A different stored ATOKEN shows that the refresh saved a new token.
        assertNotEquals(token, prefs().getString("ATOKEN", null));
    }

    @Test
    public void endedSessionClearsItAndOpensLogin() {
        server.endSessions();
        ReportActivity activity = open();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An ended session removes both the registration id and the auth token before login opens.
        assertNull(prefs().getString("RID", null));
        assertNull(prefs().getString("ATOKEN", null));
    }

    @Test
    public void languageButtonReopensHomeInArabic() {
        ReportActivity activity = open();
        activity.findViewById(R.id.btn_language).performClick();
        // The tap stores language ar at once and starts home again; the rebuilt screen shows its
        // count and name in Arabic.
        assertEquals("ar", prefs().getString("language", null));
        Intent again = shadowOf(activity).getNextStartedActivity();
        ReportActivity arabic = Robolectric.buildActivity(ReportActivity.class, again).setup().get();
        TextView count = arabic.findViewById(R.id.txt_incident_count);
        assertTrue(await(() -> count.getText().toString().equals("2 بلاغات مقدمة")));
        assertEquals("خالد حسن", ((TextView) arabic.findViewById(R.id.txt_user_name)).getText().toString());
    }
}
