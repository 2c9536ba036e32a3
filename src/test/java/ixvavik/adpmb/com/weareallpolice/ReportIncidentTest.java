/*
 * Drives the home screen's incident reports end to end with Robolectric, against the test server
 * kept by AppTestSupport. Setup logs in through the login screen by typing back the captcha the
 * server last issued. It then opens the home screen with the intent login started, waits for the
 * count to show the two incidents the server begins with, and gives the location service a network
 * fix. The report helper goes through popup, attachment and submit, then checks the third stored
 * incident, its uploaded file and the reload of home. The other tests cover blank text, refused
 * submits, a refused upload and an expired token.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import o.LoginActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each of the five reports goes from its home entry through the popup, an attachment, the submit and the upload to the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportIncidentTest extends AppTestSupport {
    private ReportActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        // FileProvider keeps the roots it resolved in a static map; each test has other folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Clears any stored session so login starts with nothing but the app code in the
        // preferences.
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Login needs the captcha the server issued, so wait until the screen shows that value
        // before typing it back.
        await(() -> server.lastCaptcha() != null && server.lastCaptcha().contentEquals(((EditText) login.findViewById(R.id.capchadataValue)).getText()));
        ((EditText) login.findViewById(R.id.editemername)).setText("member@example.com");
        ((EditText) login.findViewById(R.id.editpassword)).setText("Police@123");
        ((EditText) login.findViewById(R.id.capchaValue)).setText(server.lastCaptcha());
        login.findViewById(R.id.btnlogin).performClick();
        // Login starts the home screen only after the server's reply, so the wait covers that
        // round trip.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Home is built from the intent login started, so it gets whatever extras login put there.
        home = Robolectric.buildActivity(ReportActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The count text begins with the number of stored incidents: two before any report, which
        // is why a sent report expects three and an unsent one two.
        await(() -> count().startsWith("2"));
        // Permissions and the fix are set after home is up but before any submit, which is when a
        // report reads the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // This network fix gives the incidentLoc value of "24.45,54.38" that the report check
        // expects.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(24.45);
        here.setLongitude(54.38);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private String count() {
        return ((TextView) home.findViewById(R.id.txt_incident_count)).getText().toString();
    }

    /** Opens the entry's popup and fills text and risk. */
    private Dialog popup(int entry, String text, int riskButton) {
        // The entry's click shows the popup, which is taken as the newest dialog.
        home.findViewById(entry).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.edt_report_text)).setText(text);
        popup.findViewById(riskButton).performClick();
        return popup;
    }

    /** The newest incident the server stored. */
    private JsonObject stored() {
        List<JsonObject> incidents = server.incidents();
        return incidents.get(incidents.size() - 1);
    }

    /** Attaches a camera photo (or choice 2: a video) to the popup and returns its file. */
    private File attach(Dialog popup, int choice) throws Exception {
        popup.findViewById(R.id.btn_report_attach).performClick();
        // The attach button shows a chooser; item 0 takes a photo and item 2 a video.
        shadowOf(alert()).clickOnItem(choice);
        // The capture intent names the output Uri, and its last path segment is taken as the
        // file's name in the app's external Pictures folder; the test then writes the media there
        // itself.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // A real 2400 by 1800 JPEG is written so the app has a full-size image to read and upload;
        // for choice 2 the same bytes go up as the video.
        BufferedImage image = new BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        // The result carries no data, so the app must read the file it named in the intent.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        RecyclerView list = popup.findViewById(R.id.rv_report_images);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return file;
    }

    /** Reports through the entry with one attachment, then checks what the server stored. */
    private void report(int entry, int type, int riskButton, int risk, int choice) throws Exception {
        ViewPager slider = home.findViewById(R.id.vp_slider);
        // The adapter from the first load is kept so the reload after the report can be told apart
        // by identity.
        assertTrue(await(() -> slider.getAdapter() != null));
        PagerAdapter banners = slider.getAdapter();
        Dialog popup = popup(entry, "Report of type " + type, riskButton);
        File file = attach(popup, choice);
        popup.findViewById(R.id.btn_report_submit).performClick();
        // Three incidents means this report was stored after the two from the start; also waiting
        // for one file id makes sure the upload was linked to it.
        assertTrue(await(() -> server.incidents().size() == 3 && stored().getAsJsonArray("incidentsFiles").size() == 1));
        // The one location reading is taken; no listener stays registered.
        assertTrue(shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
        JsonObject incident = stored();
        assertEquals(type, incident.get("incidentType").getAsInt());
        assertEquals(risk, incident.get("incidentRisk").getAsInt());
        assertEquals("Report of type " + type, incident.get("incidentsText").getAsString());
        assertEquals("24.45,54.38", incident.get("incidentLoc").getAsString());
        byte[] uploaded = server.file(incident.getAsJsonArray("incidentsFiles").get(0).getAsString());
        // A video must arrive at exactly the written size; a photo may differ in size but must
        // stay within 5000 KiB, that is 5,120,000 bytes.
        assertTrue(uploaded.length > 0 && (choice == 2 ? uploaded.length == Files.size(file.toPath()) : uploaded.length <= 5000 * 1024));
        // The confirmation is found by its text anywhere in the alert's view tree.
        assertTrue(texts(alert().getWindow().getDecorView()).toString().contains(home.getString(R.string.report_sent)));
        assertTrue(await(() -> count().startsWith("3")));
        // Home loads again: the slider gets one page per banner anew and still swipes.
        assertTrue(await(() -> slider.getAdapter() != banners && slider.getAdapter().getCount() == 2));
        slider.setCurrentItem(1);
        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    public void securityReportWithPhoto() throws Exception {
        // Type and risk codes are as the server stores them (high risk 3, medium 2, low 1), and
        // choice 0 attaches a photo.
        report(R.id.btn_report_security, 1, R.id.rb_risk_high, 3, 0);
    }

    @Test
    public void trafficReportWithPhoto() throws Exception {
        report(R.id.btn_report_traffic, 2, R.id.rb_risk_medium, 2, 0);
    }

    @Test
    public void socialReportWithPhoto() throws Exception {
        report(R.id.btn_report_social, 3, R.id.rb_risk_low, 1, 0);
    }

    @Test
    public void otherReportWithPhoto() throws Exception {
        report(R.id.btn_report_other, 4, R.id.rb_risk_high, 3, 0);
    }

    @Test
    public void cyberReportWithVideo() throws Exception {
        // Choice 2 attaches a video, so the upload is checked for the exact file size.
        report(R.id.btn_report_cyber, 5, R.id.rb_risk_medium, 2, 2);
    }

    @Test
    public void fileThatDoesNotUploadIsToldOfAfterTheReport() throws Exception {
        assertTrue(await(() -> ((ViewPager) home.findViewById(R.id.vp_slider)).getAdapter() != null)); // home's own requests are done
        Dialog popup = popup(R.id.btn_report_security, "Report with a lost file", R.id.rb_risk_low);
        attach(popup, 0);
        popup.findViewById(R.id.btn_report_submit).performClick();
        // The server stores the report before its reply reaches the screen; the upload after it is refused.
        for (int i = 0; i < 500 && server.incidents().size() < 3; i++) {
            Thread.sleep(20);
        }
        server.failNext(500);
        assertTrue(await(() -> alert() != null && "Connection problem, Please try later!".equals(String.valueOf(shadowOf(alert()).getMessage()))));
        assertEquals("Report with a lost file", stored().get("incidentsText").getAsString());
        // The newest alert is now the error, so the sent message is looked for among every dialog
        // shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> texts(dialog.getWindow().getDecorView()).toString().contains(home.getString(R.string.report_sent))));
    }

    @Test
    public void emptyTextIsNotSent() {
        // Text of two spaces counts as empty.
        Dialog popup = popup(R.id.btn_report_security, "  ", R.id.rb_risk_low);
        popup.findViewById(R.id.btn_report_submit).performClick();
        settle();
        assertEquals(home.getString(R.string.alert_messageFill), texts(alert().getWindow().getDecorView()).get(1));
        // Still only the two incidents from the start, so nothing was sent.
        assertEquals(2, server.incidents().size());
    }

    @Test
    public void refusedReportOfEachTypeClosesTheProgressAndShowsTheConnectionError() {
        assertTrue(await(() -> ((ViewPager) home.findViewById(R.id.vp_slider)).getAdapter() != null)); // home's own requests are done
        for (int entry : new int[] {R.id.btn_report_security, R.id.btn_report_traffic, R.id.btn_report_social, R.id.btn_report_other, R.id.btn_report_cyber}) {
            // A 404 is queued before each entry's submit, so every one of the five is refused.
            server.failNext(404);
            popup(entry, "Refused report", R.id.rb_risk_low).findViewById(R.id.btn_report_submit).performClick();
            assertTrue(await(() -> alert() != null && alert().isShowing()));
            assertEquals("Connection problem, Please try later!", shadowOf(alert()).getMessage().toString());
            // The progress dialog shown during the submit must be closed, not just covered by the
            // alert.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
            // Dismissing lets the next round's wait see a new alert rather than this one.
            alert().dismiss();
        }
        assertEquals(2, server.incidents().size());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheSubmitRetried() {
        // The token from login is kept to check later that the refresh replaced it.
        String token = prefs().getString("ATOKEN", null);
        server.expireTokens();
        popup(R.id.btn_report_traffic, "Retried report", R.id.rb_risk_low).findViewById(R.id.btn_report_submit).performClick();
        // The retried submit is the one stored, as the third incident.
        assertTrue(await(() -> server.incidents().size() == 3));
        assertEquals("Retried report", stored().get("incidentsText").getAsString());
        assertNotEquals(token, prefs().getString("ATOKEN", null));
        assertTrue(await(() -> count().startsWith("3")));
    }
}
