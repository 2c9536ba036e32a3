/*
 * Covers screens reached from home after a login done in setup, replaying the login's home intent
 * to build a fresh ReportActivity for each navigation. fromHome finds a home entry by its visible
 * label, clicks it and opens the screen it started. row and details wait for asynchronous loads
 * before views are read. Assertions compare the UI with what the server recorded through notices()
 * and viewed(). settle() is used where a test expects nothing to happen and so has no condition to
 * await.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import o.AnnouncementsActivity;
import o.NotificationDetailsActivity;
import o.PdfDisplayView;
import o.PdfViewerActivity;
import o.ReportActivity;
import o.SuggestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Announcements, warnings, accessories and honours, suggestions, opened from home after a real login. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends AppTestSupport {
    /**
     * The intent the login started, kept so each fromHome call can build its own home screen from
     * it.
     */
    private Intent home;

    @Before
    public void logIn() {
        home = logInMember();
    }

    /** Taps the home entry with this label and opens the screen it starts. */
    private <T extends Activity> T fromHome(int label, Class<T> screen) {
        // A new home activity each time means its shadow's started-activity queue holds only the
        // intent from this click.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, home).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The whole window is searched for views showing the label's text, and the first match is
        // clicked. If no view shows it, found.get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return open(screen, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Checking the class name first makes a wrong navigation fail as a name mismatch instead of a
     * later cast error.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at this position of a list screen's recycler view, once the list has loaded. */
    private static View row(Activity activity, int count, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter exists and holds exactly count items.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        // RecyclerView creates no view holders without a measure and layout pass, so a fixed
        // 1080x1920 layout is forced. Only positions that fit in that height return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T details(Class<T> screen, String key, String id) {
        // Opens a details screen directly by explicit class name with the id extra, bypassing the
        // list. A non-empty date field is taken as the sign the record has loaded.
        T activity = Robolectric.buildActivity(screen, new Intent().setClassName("ixvavik.adpmb.com.weareallpolice", screen.getName()).putExtra(key, id)).setup().get();
        assertTrue(await(() -> ((TextView) activity.findViewById(R.id.txtDateValue)).length() > 0));
        return activity;
    }

    @Test
    public void openingAnAnnouncementMarksItViewedLowersTheBadgeAndOpensItsAttachment() {
        // The badge is seeded at "3" so the drop to "2" after opening one announcement can be
        // checked.
        prefs().edit().putString("BADGECOUNT", "3").commit();
        AnnouncementsActivity list = fromHome(R.string.home_announcements, AnnouncementsActivity.class);
        ListView rows = list.findViewById(R.id.listView2);
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        // getView with a null convertView builds fresh rows. The two announcements differ in
        // whether noimgattag is visible.
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.noimgattag).getVisibility());
        assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.noimgattag).getVisibility());
        // The click passes no view and id 0, so the list's handler must work from the position
        // alone. It reports item 701 as viewed by member 1001 and lowers the badge by one.
        rows.performItemClick(null, 0, 0);
        assertTrue(await(() -> server.viewed("1001", "701")));
        assertEquals("2", prefs().getString("BADGECOUNT", null));
        NotificationDetailsActivity details = open(NotificationDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(await(() -> ((TextView) details.findViewById(R.id.noteDescValue)).getText().toString().startsWith("Volunteer meeting")));
        details.findViewById(R.id.notificationImage).performClick();
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals("o.PdfViewerActivity", viewer.getComponent().getClassName());
        // The attachment's file name travels to the viewer in the SelectedImage extra, and the
        // viewer must render it as one page.
        assertEquals("volunteer-guide.pdf", viewer.getStringExtra("SelectedImage"));
        PdfDisplayView pages = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get().findViewById(R.id.pdfView);
        assertTrue(await(() -> pages.getPageCount() == 1));
    }

    @Test
    public void warningsListDetailsAndAcceptingANewOne() {
        WarningslistActivity list = fromHome(R.string.home_warnings, WarningslistActivity.class);
        View first = row(list, 2, 0);
        assertTrue(texts(first).contains("You missed two assigned events without notice"));
        first.performClick();
        WarningDetailsActivity details = open(WarningDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        // The accept button becomes visible only once the warning has loaded, so the test waits
        // for it before reading the description.
        assertTrue(await(() -> details.acceptButton.getVisibility() == View.VISIBLE));
        assertEquals("You missed two assigned events without notice", ((TextView) details.findViewById(R.id.noteDescValue)).getText().toString());
        details.acceptButton.performClick();
        assertTrue(await(details::isFinishing));
        // Accepting finishes the screen and sets the first warning's status on the server to
        // ACCEPTED.
        assertEquals("ACCEPTED", server.notices("warnings").get(0).get("status").getAsString());
    }

    @Test
    public void acceptingAWarningTwiceChangesNothingTheSecondTime() {
        // Both screens load warning 201 before either accepts, so the second still shows its
        // button after the first has accepted.
        WarningDetailsActivity first = details(WarningDetailsActivity.class, "WarningId", "201");
        WarningDetailsActivity second = details(WarningDetailsActivity.class, "WarningId", "201");
        first.acceptButton.performClick();
        assertTrue(await(first::isFinishing));
        String acceptedTime = server.notices("warnings").get(0).get("acceptedTime").getAsString();
        second.acceptButton.performClick();
        // settle() stands in for a wait because success would mean finishing, which must not
        // happen here.
        settle();
        assertFalse(second.isFinishing());
        // The accepted time is unchanged by the second click, and a freshly opened screen hides
        // the button.
        assertEquals(acceptedTime, server.notices("warnings").get(0).get("acceptedTime").getAsString());
        assertEquals(View.GONE, details(WarningDetailsActivity.class, "WarningId", "201").acceptButton.getVisibility());
    }

    @Test
    public void accessoryListDetailsAndAcknowledgingReceipt() {
        AccessorieslistActivity list = fromHome(R.string.home_accessories, AccessorieslistActivity.class);
        View first = row(list, 2, 0);
        assertTrue(texts(first).contains("Volunteer vest"));
        first.performClick();
        AccessoryDetailsActivity details = open(AccessoryDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(await(() -> details.acceptButton.getVisibility() == View.VISIBLE));
        details.acceptButton.performClick();
        assertTrue(await(details::isFinishing));
        // Acknowledging sets the first accessory's userAcknowledgementStatus to RECEIVED, and
        // reopening accessory 401 hides the button.
        assertEquals("RECEIVED", server.notices("accessories").get(0).get("userAcknowledgementStatus").getAsString());
        assertEquals(View.GONE, details(AccessoryDetailsActivity.class, "AccessoryId", "401").acceptButton.getVisibility());
    }

    private SuggestionActivity suggestion() {
        SuggestionActivity activity = fromHome(R.string.home_suggestion, SuggestionActivity.class);
        Spinner cities = activity.findViewById(R.id.editLocation);
        // The city spinner is filled asynchronously and must hold four entries before a selection
        // is made.
        assertTrue(await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 4));
        return activity;
    }

    private SuggestionActivity suggestionWithCity() {
        SuggestionActivity activity = suggestion();
        Spinner cities = activity.findViewById(R.id.editLocation);
        // Position 2 is the entry the server's reply later names Al Ain. The wait requires the
        // selected view to exist with black text before the helper returns.
        cities.setSelection(2);
        assertTrue(await(() -> cities.getSelectedView() != null && ((TextView) cities.getSelectedView()).getCurrentTextColor() == Color.BLACK));
        return activity;
    }

    @Test
    public void suggestionIsSentWithItsCityAndTheServersAnswerShown() {
        SuggestionActivity activity = suggestionWithCity();
        ((EditText) activity.findViewById(R.id.suggesionDesc)).setText("More lights on street ١٢");
        activity.findViewById(R.id.btnSbumit).performClick();
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        // The thank-you text comes from the server's answer, including the city and a running
        // number.
        assertEquals("Thank you, your suggestion for Al Ain has been received (no. 1)", shadowOf(alert()).getMessage().toString());
        assertEquals("More lights on street 12", server.notices("suggestions").get(0).get("desc").getAsString());
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the answer alert closes the suggestion screen.
        assertTrue(await(activity::isFinishing));
    }

    @Test
    public void suggestionWithAnEmptyTextIsNotSent() {
        SuggestionActivity activity = suggestionWithCity();
        ((EditText) activity.findViewById(R.id.suggesionDesc)).setText("   ");
        activity.findViewById(R.id.btnSbumit).performClick();
        settle();
        assertEquals(activity.getString(R.string.alert_messageFill), shadowOf(alert()).getMessage().toString());
        assertTrue(server.notices("suggestions").isEmpty());
    }

    @Test
    public void suggestionWithoutACityIsNotSent() {
        // No city is selected, so the spinner stays on its initial entry and the form is refused
        // like an empty one.
        SuggestionActivity activity = suggestion();
        ((EditText) activity.findViewById(R.id.suggesionDesc)).setText("More lights on street");
        activity.findViewById(R.id.btnSbumit).performClick();
        settle();
        assertEquals(activity.getString(R.string.alert_messageFill), shadowOf(alert()).getMessage().toString());
        assertTrue(server.notices("suggestions").isEmpty());
    }
}
