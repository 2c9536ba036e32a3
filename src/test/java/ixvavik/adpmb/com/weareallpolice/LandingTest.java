/*
 * Drives the landing screen under Robolectric; each test starts from a freshly built
 * RegistrationActivity with the shared preferences cleared. Each test clicks a control and checks
 * which activity the click started and with what data. The info-page test follows the started
 * intent into WebViewActivity and reads the URL its web view loaded. The language test reads the
 * stored language and the locale of the activity fetched afterwards. The login test follows the
 * intent into LoginActivity and presses back there.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import o.LoginActivity;
import o.RegistrationActivity;
import o.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The landing screen, its info pages, the language switch and the way to login and back. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest extends AppTestSupport {
    /**
     * The controller is kept rather than the activity, and the tests fetch the current activity
     * with get() each time they need it.
     */
    private ActivityController<RegistrationActivity> landing;

    @Before
    public void open() {
        // With no stored language the screen starts in English, which is why the journey page
        // comes out as TheJourney_en before any language is written.
        prefs().edit().clear().commit();
        landing = Robolectric.buildActivity(RegistrationActivity.class).setup();
    }

    /**
     * Clicks the button, checks that the started intent targets WebViewActivity, and builds that
     * activity from the same intent so it gets the intent's extras. It returns the last URL loaded
     * into webView1. getNextStartedActivity removes the intent from the queue, so successive calls
     * each see their own click.
     */
    private String page(int button) {
        landing.get().findViewById(button).performClick();
        Intent intent = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity info = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) info.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void infoPagesShowTheirBundledPageInTheStoredLanguage() {
        // The about-us page carries no language suffix while the journey and program pages do.
        // Storing "ar" mid-test is expected to change the next page without rebuilding the landing
        // screen.
        assertEquals("file:///android_asset/aboutus.htm", page(R.id.abtus));
        assertEquals("file:///android_asset/TheJourney_en.htm", page(R.id.the_journey));
        prefs().edit().putString("language", "ar").commit();
        assertEquals("file:///android_asset/program_Ar.htm", page(R.id.the_program));
    }

    @Test
    public void languageButtonSwitchesBetweenEnglishAndArabic() {
        // One click from the cleared state stores "ar" and leaves the activity reporting Arabic as
        // its first locale. A second click stores "en", so the button toggles.
        landing.get().findViewById(R.id.language_icon).performClick();
        assertEquals("ar", prefs().getString("language", null));
        Activity recreated = landing.get();
        assertEquals("ar", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        recreated.findViewById(R.id.language_icon).performClick();
        assertEquals("en", prefs().getString("language", null));
    }

    @Test
    public void loginButtonOpensLoginAndBackReturnsToLanding() {
        // The handler is called directly with a null view, so it must not use its view argument.
        landing.get().loginBtnClicked(null);
        Intent intent = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Landing finishes as it opens login, so back from login has to start RegistrationActivity
        // explicitly, as the last two checks show.
        assertTrue(landing.get().isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.onBackPressed();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
