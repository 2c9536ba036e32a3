/*
 * Drives the events, trainings and certificate screens against the backend server after a real
 * login through the login screen and its captcha. The @Before step leaves the home screen built
 * from the intent the login starts, and each test either taps a home entry through fromHome or
 * builds an event's details screen straight from its extras. Checks are made both on the views and
 * on what the server recorded, such as viewed flags, replies, attendance minutes and feedback,
 * with await and settle letting Volley's replies and the main looper run in between.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import o.AttendedTrainingsActivity;
import o.EventCertificateActivity;
import o.EventDetailsActivity;
import o.EventsActivity;
import o.FeedbackDialog;
import o.LoginActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Events and trainings, their details, replies, attendance codes, feedback and the certificate. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends AppTestSupport {
    /**
     * Home screen built in logIn from the intent the login starts; each fromHome call taps one of
     * its buttons.
     */
    private ReportActivity home;

    @Before
    public void logIn() {
        // BADGECOUNT starts at 3 so that marking an unviewed event viewed can be seen lowering it,
        // to 2 in detailsAreMarkedViewedAndTheChosenReplyIsStored.
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").putString("BADGECOUNT", "3").commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The captcha is fetched when the screen opens; waiting until the server's last issued
        // captcha equals the shown text makes sure the value typed below is the one the server
        // checks.
        await(() -> server.lastCaptcha() != null && server.lastCaptcha().contentEquals(((EditText) login.findViewById(R.id.capchadataValue)).getText()));
        ((EditText) login.findViewById(R.id.editemername)).setText("member@example.com");
        ((EditText) login.findViewById(R.id.editpassword)).setText("Police@123");
        ((EditText) login.findViewById(R.id.capchaValue)).setText(server.lastCaptcha());
        login.findViewById(R.id.btnlogin).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // setup() creates, starts and resumes home from the exact intent the login started, so it
        // gets the extras the login put on it.
        home = Robolectric.buildActivity(ReportActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Taps a home entry and opens the screen it starts. */
    private <T extends Activity> T fromHome(int button, Class<T> type) {
        home.findViewById(button).performClick();
        // getNextStartedActivity also takes the intent off the shadow's queue, so each call sees
        // only what this tap started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Comparing class names fails the test at once if the tap opened another screen, before
        // the wrong type is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The minutes may be null and are passed as the volunteeringMins extra; fromTab is always
     * "All".
     */
    private static EventDetailsActivity details(String eventId, String minutes) {
        Intent intent = new Intent().putExtra("eaId", eventId).putExtra("fromTab", "All").putExtra("volunteeringMins", minutes);
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        // The event id label ending with the id shows the details have been loaded; the wait is
        // not asserted, so callers check the fields themselves.
        await(() -> ((TextView) activity.findViewById(R.id.eventIdvalue)).getText().toString().endsWith(eventId));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_events_list);
        // Returns -1 while the list has no adapter, so a wait for a count, even 0, cannot pass
        // before the first load sets one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Clicks, through the latest popup menu's listener, every item whose title matches; with no
     * match nothing happens and the following wait is what fails.
     */
    private static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    @Test
    public void eventsListShowsTimeFiltersByPurposeAndOpensDetails() {
        EventsActivity activity = fromHome(R.id.btn_home_events, EventsActivity.class);
        // Four rows once loaded, and the attended button ends with a count of one.
        assertTrue(await(() -> rows(activity) == 4 && text(activity, R.id.totalTimeAttended).contains("1 ")));
        assertTrue(text(activity, R.id.btnAttendedEvents).endsWith("(1)"));
        activity.findViewById(R.id.btnType).performClick();
        // Filtering by training events leaves two of the four rows.
        pick(activity.getString(R.string.lbl_training_events));
        assertTrue(await(() -> rows(activity) == 2));
        RecyclerView list = activity.findViewById(R.id.recyclerview_events_list);
        View row = list.getChildAt(0);
        // A DOWN and an UP 50 ms apart, 5 px inside the first row's corner, make the tap the
        // list's touch handling turns into opening that row.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The extras carry both the event id and the invite's unique key.
        assertEquals("502", open.getStringExtra("eaId"));
        assertEquals("event_9002", open.getStringExtra("uniqueKey"));
    }

    @Test
    public void attendedTrainingsShowTheirCount() {
        AttendedTrainingsActivity activity = fromHome(R.id.btn_home_trainings, AttendedTrainingsActivity.class);
        assertTrue(await(() -> rows(activity) == 1));
        // The total label is the localized text, a space and the count, 1 here.
        assertEquals(activity.getString(R.string.lbl_total_attended_traingCount) + " 1", text(activity, R.id.totalTimeAttended));
    }

    @Test
    public void attendedTrainingsAfterATokenRefreshAreStillTheAttendedOnes() {
        // After expireTokens the screen's first load goes through the token refresh before any
        // rows appear.
        server.expireTokens();
        AttendedTrainingsActivity activity = fromHome(R.id.btn_home_trainings, AttendedTrainingsActivity.class);
        assertTrue(await(() -> rows(activity) == 1));
        // settle lets any late replies of the refresh path land; the count must still be 1, not
        // grown by a second load or replaced by another list.
        settle();
        assertEquals(1, rows(activity));
    }

    @Test
    public void attendedTrainingsAddTheirNextPageOnScroll() {
        // 21 more attended invites of event 504 join the one already attended, 22 in all, which
        // the screen loads as a page of 20 and then a page of 2.
        for (int i = 0; i < 21; i++) {
            server.eventInvites().add(JsonParser.parseString("{\"id\":" + (9100 + i) + ",\"eventId\":504,\"regId\":\"1001\",\"viewed\":\"true\",\"userReply\":\"1\",\"volunteeringMins\":60}").getAsJsonObject());
        }
        AttendedTrainingsActivity activity = fromHome(R.id.btn_home_trainings, AttendedTrainingsActivity.class);
        assertTrue(await(() -> rows(activity) == 20));
        // Without a measure and layout the list has no children to scroll; 20000 px down from row
        // 0 reaches the end, where the next page is expected.
        layout(activity.findViewById(R.id.recyclerview_events_list), 0).scrollBy(0, 20000);
        assertTrue(await(() -> rows(activity) == 22));
    }

    @Test
    public void detailsAreMarkedViewedAndTheChosenReplyIsStored() {
        EventDetailsActivity activity = details("501", null);
        assertEquals("Beach clean-up", text(activity, R.id.txtTitleValue));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mediacomtainer).getVisibility());
        // Opening the details makes the server record the event as viewed.
        assertTrue(await(() -> "true".equals(server.eventNoti("1001", "501").get("viewed").getAsString())));
        // The badge count of 3 set in logIn drops by one for the newly viewed event.
        assertEquals("2", prefs().getString("BADGECOUNT", null));
        Button attend = activity.findViewById(R.id.button1);
        assertEquals("I will attend", attend.getText().toString());
        attend.performClick();
        assertTrue(await(activity::isFinishing));
        // The stored reply 1 is the choice of the attend button, and replying closes the screen.
        assertEquals("1", server.eventNoti("1001", "501").get("userReply").getAsString());
    }

    @Test
    public void closedEventShowsTheNoticeAndRefusesAReply() {
        EventDetailsActivity activity = details("503", null);
        // Event 503 is closed, so the reply button is hidden and the notice names the
        // cancellation.
        assertEquals(View.GONE, activity.findViewById(R.id.button1).getVisibility());
        assertTrue(text(activity, R.id.alredyReplied).contains("cancelled"));
        // performClick runs the listener even on a GONE view, so this checks that the screen
        // itself refuses the reply, not only that the button is hidden.
        activity.findViewById(R.id.button1).performClick();
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals("This event has been cancelled or has expired", shadowOf(alert()).getMessage().toString());
        // The server still holds reply 0, so nothing was sent.
        assertEquals("0", server.eventNoti("1001", "503").get("userReply").getAsString());
    }

    @Test
    public void attendanceCodeConfirmsAttendance() {
        EventDetailsActivity activity = details("502", null);
        // Event 502 asks for an attendance code; the right code closes the screen and the server
        // records 120 volunteering minutes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.validateCodeView).getVisibility());
        ((EditText) activity.findViewById(R.id.codeValue)).setText("FA502");
        activity.findViewById(R.id.btnValidateCode).performClick();
        assertTrue(await(activity::isFinishing));
        assertEquals(120, server.eventNoti("1001", "502").get("volunteeringMins").getAsInt());
    }

    @Test
    public void wrongAttendanceCodeShowsTheServerMessage() {
        EventDetailsActivity activity = details("502", null);
        ((EditText) activity.findViewById(R.id.codeValue)).setText("WRONG");
        activity.findViewById(R.id.btnValidateCode).performClick();
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals("The attendance code is incorrect", shadowOf(alert()).getMessage().toString());
        assertFalse(activity.isFinishing());
        // With a wrong code the minutes stay JSON null on the server and the screen stays open
        // under the server's message.
        assertTrue(server.eventNoti("1001", "502").get("volunteeringMins").isJsonNull());
    }

    /**
     * Opens the feedback dialog from the details, runs pending replies and timers, fills in stars
     * and comment, submits, and waits for the dialog to close, which is how a finished submit
     * shows.
     */
    private static void rate(EventDetailsActivity activity, float stars, String comment) {
        activity.findViewById(R.id.btnFeedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeedbackDialog);
        settle();
        ((RatingBar) dialog.findViewById(R.id.feedBackrating)).setRating(stars);
        ((EditText) dialog.findViewById(R.id.securityeditdesc)).setText(comment);
        dialog.findViewById(R.id.securitysubmit).performClick();
        assertTrue(await(() -> !dialog.isShowing()));
    }

    @Test
    public void feedbackIsCreatedThenUpdated() {
        // Event 504 opened with 90 minutes; the first rating creates one feedback with 4 stars.
        rate(details("504", "90"), 4, "Well organised");
        assertEquals(1, server.feedbacks().size());
        assertEquals(4, server.feedbacks().get(0).get("rating").getAsInt());
        // Reopening the same event and rating again must update that feedback: the server still
        // holds one entry, now with 2 stars and the new comment.
        EventDetailsActivity again = details("504", "90");
        settle();
        rate(again, 2, "Too short");
        assertEquals(1, server.feedbacks().size());
        assertEquals(2, server.feedbacks().get(0).get("rating").getAsInt());
        assertEquals("Too short", server.feedbacks().get(0).get("comment").getAsString());
    }

    @Test
    public void certificateLoadsByYearAndIsSharedAsPdf() throws Exception {
        EventCertificateActivity activity = fromHome(R.id.btn_home_certificates, EventCertificateActivity.class);
        // 1 hrs 30 mins is 90 minutes split into 1 hour and 30 minutes.
        assertTrue(await(() -> text(activity, R.id.totalHrs).equals("1 hrs 30 mins")));
        // The signature image is awaited on its own, apart from the totals.
        assertTrue(await(() -> ((ImageView) activity.findViewById(R.id.imgsig)).getDrawable() != null));
        activity.findViewById(R.id.btnYear).performClick();
        // Choosing the other year from the year menu reloads the totals, which are zero for it.
        pick("2025");
        assertTrue(await(() -> text(activity, R.id.totalHrs).equals("0 hrs 0 mins")));
        activity.findViewById(R.id.btnShare).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // Sharing starts a chooser rather than a target app directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        File pdf = new File(activity.getExternalFilesDir(null), "WAAP_Event_cert.pdf");
        // Reading the file as ISO-8859-1 maps each byte to one char, so the %PDF header compares
        // without decoding errors.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
