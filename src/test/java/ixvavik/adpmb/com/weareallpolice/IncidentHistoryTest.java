/*
 * Exercises the incident screens against the backend server, logging in through direct HTTP calls
 * instead of the login screen and storing the tokens where the screens read them. The call helpers
 * and upload talk to the server as the member does, to prepare conversations and files;
 * openFromChat and openReplyDialog then walk the path a member takes from an incident's chat to a
 * reply or a viewer. Results are read both from the views and from what the server recorded, such
 * as police requests, replies and stored files.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import o.ImageViewerActivity;
import o.IncidentDetailActivity;
import o.IncidentDetailsActivity;
import o.NotificationReplyActivity;
import o.PdfDisplayView;
import o.PdfViewerActivity;
import o.PhotoViewerActivity;
import o.ReportActivity;
import o.ReportHistoryActivity;
import o.VideoPlayerActivity;
import o.VideoPlayerActivity2;
import o.IncidentHistoryActivity;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The member's incidents, their police conversation, replies and attachment viewers. */
@RunWith(RobolectricTestRunner.class)
public class IncidentHistoryTest extends AppTestSupport {

    /** Logs the test member in through the server's captcha and login endpoints. */
    @Before
    public void logIn() throws Exception {
        // The captcha call returns an auth token and leaves the issued captcha on the server, and
        // the login needs both in its headers.
        JsonObject captcha = call("POST", "/v1/registerservice/captcha", Map.of(), "{}").getAsJsonObject("data");
        JsonObject data = call("POST", "/v1/registerservice/login", Map.of("CAPTCHA", server.lastCaptcha(), "X-AUTH-TOKEN", captcha.get("authToken").getAsString()),
                "{\"username\":\"member@example.com\",\"password\":\"Police@123\"}").getAsJsonObject("data");
        // Clearing first drops what an earlier test stored; RID, ATOKEN and refreshToken are the
        // keys the screens read, so they open as this member without the login screen.
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").putString("RID", "1001")
                .putString("ATOKEN", data.get("authToken").getAsString()).putString("refreshToken", data.get("refreshToken").getAsString()).commit();
    }

    static JsonObject call(String method, String path, Map<String, String> headers, String body) throws Exception {
        // An empty body string becomes zero bytes, which the byte version sends as no body at all,
        // as a GET needs.
        return call(method, path, headers, body.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject call(String method, String path, Map<String, String> headers, byte[] body) throws Exception {
        // baseUrl comes from the server started for this test, so each call reaches its current
        // port.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // APP_CODE is set first, so a header of the same name in the map replaces it.
        c.setRequestProperty("APP_CODE", "YOUR_APP_CODE");
        headers.forEach(c::setRequestProperty);
        // The body is only written when there is one: asking a GET connection for its output
        // stream makes HttpURLConnection send a POST.
        if (body.length > 0) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        // getInputStream throws for an error status, so a refused call fails the test here instead
        // of returning a JSON error.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Waits for exactly the given number of rows, failing if it never comes, then lays the list
     * out from row 0 so row holders exist.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        return layout(list, 0);
    }

    /** A tap (down, up) on a row, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, int row) {
        // Laying out scrolled to the row binds its holder; without it
        // findViewHolderForAdapterPosition returns null.
        layout(list, row);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // Left and top are relative to the list, the same frame its touch events use, so 5 px in
        // lands on the row.
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP 50 ms after the DOWN at the same point reads as a tap, not a long press or a
        // scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Works only for a laid-out row; any other has no holder and the lookup fails.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyPagesTheIncidentsAndOpensOne() {
        // 25 incidents, ids 400 to 424, go in front of the two the server already has, 27 in all:
        // a page of 20, then 7 more after the scroll.
        for (int i = 0; i < 25; i++) {
            JsonObject incident = JsonParser.parseString("{\"regId\":\"1001\",\"incidentType\":1,\"incidentRisk\":3,\"incidentsText\":\"Report " + i
                    + "\",\"incidentCreationTime\":\"1720000000000\",\"incidentLoc\":\"24.4,54.3\"}").getAsJsonObject();
            incident.addProperty("id", 400 + i);
            server.incidents().add(0, incident);
        }
        // Home is built with RID and name extras directly, since logIn logged in over HTTP.
        ReportActivity home = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("RID", "1001").putExtra("RNAME", "Khalid Hassan")).setup().get();
        home.findViewById(R.id.btn_my_incidents).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(IncidentHistoryActivity.class.getName(), open.getComponent().getClassName());
        IncidentHistoryActivity activity = Robolectric.buildActivity(IncidentHistoryActivity.class, open).setup().get();
        RecyclerView list = list(activity, R.id.recyclerview_report_history, 20);
        // The first row is incident 302 with its counter at 1; the title joins the id, the type
        // text and the risk name.
        assertEquals("302, " + activity.getString(R.string.social_info_comma) + "Medium Risk", text(list, 0, R.id.txtview_title));
        assertEquals("1", text(list, 0, R.id.circularTextView));
        // Scrolling 3000 px past the first 20 rows reaches the end and loads the rest.
        list.scrollBy(0, 3000);
        list(activity, R.id.recyclerview_report_history, 27);
        // Row 26 is the last of the 27 and opens incident 424.
        tap(list, 26);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncidentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("424", details.getStringExtra("subInfoId"));
    }

    @Test
    public void olderReportListShowsTheSameIncidents() {
        ReportHistoryActivity activity = Robolectric.setupActivity(ReportHistoryActivity.class);
        RecyclerView list = list(activity, R.id.recyclerview_report_history, 2);
        // The older list shows the same two incidents, 301 on its second row.
        assertEquals("301, " + activity.getString(R.string.traffic_info_comma) + "Low Risk", text(list, 1, R.id.txtview_title));
        assertEquals("Broken traffic light at the Corniche junction", text(list, 1, R.id.txtdesc));
    }

    @Test
    public void emptyHistorySaysSoAndCloses() {
        // With no incidents the screen shows the no-records alert, and its OK button closes the
        // screen.
        server.incidents().clear();
        IncidentHistoryActivity activity = Robolectric.setupActivity(IncidentHistoryActivity.class);
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals(activity.getString(R.string.norecords_Error), shadowOf(alert()).getMessage().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(activity::isFinishing));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheHistoryLoads() {
        String token = prefs().getString("ATOKEN", null);
        // After expireTokens the history still loads its two rows, and the stored ATOKEN has been
        // replaced by the refresh.
        server.expireTokens();
        IncidentHistoryActivity activity = Robolectric.setupActivity(IncidentHistoryActivity.class);
        list(activity, R.id.recyclerview_report_history, 2);
        assertNotEquals(token, prefs().getString("ATOKEN", null));
    }

    @Test
    public void detailsShowTheConversationAndMarkItViewed() {
        // A badge count of 3 and an unviewed entry for incident_301 let the test see both change
        // when the details open.
        prefs().edit().putString("BADGECOUNT", "3").putString("notificationArray", "{\"message\":[{\"uk\":\"incident_301\",\"lv\":\"false\"}]}").commit();
        // totalUnviewedCount 1 matches the single unviewed entry stored above.
        Intent intent = new Intent().putExtra("subInfoId", "301").putExtra("totalUnviewedCount", "1").putExtra("uniqueKey", "incident_301");
        IncidentDetailsActivity activity = Robolectric.buildActivity(IncidentDetailsActivity.class, intent).setup().get();
        RecyclerView chat = list(activity, R.id.recyclerView, 1);
        assertEquals("Broken traffic light at the Corniche junction", ((TextView) activity.findViewById(R.id.noteDescValue)).getText().toString());
        assertTrue(text(chat, 0, R.id.tv_message).startsWith("Please send a photo of the traffic light"));
        // The badge drops from 3 to 2 and the stored entry's lv flag becomes true.
        assertTrue(await(() -> "2".equals(prefs().getString("BADGECOUNT", ""))));
        assertTrue(prefs().getString("notificationArray", "").contains("\"lv\":\"true\""));
        // The server's first police request for 301 is flagged userViewed as well.
        assertTrue(await(() -> "true".equals(server.policeRequests("301").get(0).getAsJsonObject().get("userViewed").getAsString())));
    }

    @Test
    public void incidentDetailVariantShowsItsExtras() throws Exception {
        // The first conversation of incident 301 is fetched as the member and handed over as JSON
        // together with its conversationId.
        JsonObject conversation = call("GET", "/v1/registerservice/conversation/submitinfo?infoId=301", Map.of("X-AUTH-TOKEN", prefs().getString("ATOKEN", "")), "")
                .getAsJsonObject("data").getAsJsonArray("conversations").get(0).getAsJsonObject();
        // The type and risk maps go in the text form Map.toString gives: braces, key=value pairs
        // and commas.
        Intent intent = new Intent().putExtra("submitInfoId", "301").putExtra("conversationId", "0").putExtra("conversationJob", conversation.toString())
                .putExtra("incidentypeMap", "{1=Security, 2=Traffic}").putExtra("incidenRiskMap", "{1=Low Risk, 2=Medium Risk}");
        IncidentDetailActivity activity = Robolectric.buildActivity(IncidentDetailActivity.class, intent).setup().get();
        // The title joins the id with the type and risk names the screen finds for incident 301.
        assertEquals("301, Traffic, Low Risk", ((TextView) activity.findViewById(R.id.txtview_title)).getText().toString());
        assertTrue(text(list(activity, R.id.recyclerView, 1), 0, R.id.tv_message).startsWith("Please send a photo"));
    }

    /** Uploads a file as the member and returns its stored name. */
    static String upload(String name, byte[] bytes) throws Exception {
        // One multipart part named files, framed by the ***** boundary the Content-Type header
        // below announces; the closing boundary ends with two dashes.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--*****\r\nContent-Disposition: form-data; name=\"files\";filename=\"" + name + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(bytes);
        body.write("\r\n--*****--\r\n".getBytes(StandardCharsets.UTF_8));
        // The server answers with the stored names in data, and the first is the one for this
        // part.
        return call("POST", "/v1/fileservice/ftp/upload/multipart?userId=1001", Map.of("X-AUTH-TOKEN", prefs().getString("ATOKEN", ""), "X-AUTH-APP_CODE", "YOUR_APP_CODE",
                "Content-Type", "multipart/form-data;boundary=*****"), body.toByteArray()).getAsJsonArray("data").get(0).getAsString();
    }

    /** The details of an incident, then a tap on a chat row's bubble: the screen it starts. */
    private static Activity openFromChat(String incident, int rows, int row) {
        // uniqueKey follows the incident_ form used in the notification entries, and the unviewed
        // count is 0.
        Intent intent = new Intent().putExtra("subInfoId", incident).putExtra("totalUnviewedCount", "0").putExtra("uniqueKey", "incident_" + incident);
        IncidentDetailsActivity details = Robolectric.buildActivity(IncidentDetailsActivity.class, intent).setup().get();
        RecyclerView chat = list(details, R.id.recyclerView, rows);
        // A click on the given row's bubble starts the screen for that message.
        chat.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chatMessageView).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        try {
            // The started class is built by name, so whichever screen the bubble picked is set up;
            // a class that is not an Activity makes asSubclass throw.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError so it fails like any other check.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the reply dialog and types the text without sending it.
     */
    private static Dialog openReplyDialog(Activity reply, String text) {
        reply.findViewById(R.id.notificationbtnReply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msgDesc)).setText(text);
        return dialog;
    }

    @Test
    public void replySendsTextAndPhotoThenReturnsToHistory() throws Exception {
        Activity reply = openFromChat("301", 1, 0);
        // Incident 301 is open, so its reply button shows.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.layoutreplyButton).getVisibility());
        Dialog dialog = openReplyDialog(reply, "The light is still off");
        // A real 40 x 30 JPEG is written so the reply can read and upload it.
        File photo = new File(reply.getCacheDir(), "light.jpg");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", photo);
        ((NotificationReplyActivity) reply).onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView images = dialog.findViewById(R.id.imagesRecycler);
        // Two items are expected in the dialog's list once the photo is in.
        assertTrue(await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2));
        dialog.findViewById(R.id.btn_Send).performClick();
        assertTrue(await(() -> shadowOf(reply).peekNextStartedActivity() != null));
        // After sending, the screen goes back to the incident history.
        assertEquals(IncidentHistoryActivity.class.getName(), shadowOf(reply).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.policeRequests("301").get(0).getAsJsonObject().getAsJsonArray("reply").get(0).getAsJsonObject();
        assertEquals("The light is still off", sent.get("description").getAsString());
        // The stored reply carries the typed text and a file name whose stored content is not
        // empty.
        assertTrue(server.file(sent.getAsJsonArray("files").get(0).getAsString()).length > 0);
    }

    @Test
    public void replySendsAVideoAfterItsPreview() throws Exception {
        Activity reply = openFromChat("301", 1, 0);
        Dialog dialog = openReplyDialog(reply, "A video of the junction");
        File clip = new File(reply.getCacheDir(), "Movies/junction.mp4");
        // The clip is 2048 zero bytes in a Movies folder of the cache dir; only its size is
        // checked later.
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[2048]);
        ((NotificationReplyActivity) reply).onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // A picked video first opens VideoPlayerActivity2 for a preview.
        Intent preview = shadowOf(reply).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(VideoPlayerActivity2.class, preview).setup().get();
        // Use video sets RESULT_OK with the clip path as UpdateURI; receiveResult hands that back
        // to the reply screen as if the preview had finished.
        player.findViewById(R.id.btn_use).performClick();
        shadowOf(reply).receiveResult(preview, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        RecyclerView images = dialog.findViewById(R.id.imagesRecycler);
        assertTrue(await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2));
        dialog.findViewById(R.id.btn_Send).performClick();
        assertTrue(await(() -> shadowOf(reply).peekNextStartedActivity() != null));
        JsonObject sent = server.policeRequests("301").get(0).getAsJsonObject().getAsJsonArray("reply").get(0).getAsJsonObject();
        // The stored file has all 2048 bytes, so the video is uploaded as picked.
        assertEquals(2048, server.file(sent.getAsJsonArray("files").get(0).getAsString()).length);
    }

    @Test
    public void replyWithEmptyTextIsNotSent() {
        Activity reply = openFromChat("301", 1, 0);
        // Text of only spaces counts as empty: the fill-in alert shows at once and, after settle,
        // the server holds no reply.
        Dialog dialog = openReplyDialog(reply, "  ");
        dialog.findViewById(R.id.btn_Send).performClick();
        assertEquals(reply.getString(R.string.alert_messageFill), shadowOf(alert()).getMessage().toString());
        settle();
        assertEquals(0, server.policeRequests("301").get(0).getAsJsonObject().getAsJsonArray("reply").size());
    }

    @Test
    public void closedIncidentHidesTheReply() {
        // Marking the first server incident closed hides the reply button and shows the closed
        // notice.
        server.incidents().get(0).addProperty("closed", "true");
        Activity reply = openFromChat("301", 1, 0);
        assertEquals(View.GONE, reply.findViewById(R.id.layoutreplyButton).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.layoutrtxtclose).getVisibility());
    }

    @Test
    public void memberReplyShowsItsTextAndFiles() throws Exception {
        // A 3-byte file is uploaded, then a member reply with text and a second call attaching the
        // file, in the conversation of 301's first police request.
        String file = upload("sign.jpg", new byte[]{1, 2, 3});
        String cid = server.policeRequests("301").get(0).getAsJsonObject().get("conversationId").getAsString();
        Map<String, String> auth = Map.of("X-AUTH-TOKEN", prefs().getString("ATOKEN", ""), "Content-Type", "application/json");
        call("POST", "/v1/registerservice/conversation/user", auth, "{\"submitInfoId\":\"301\",\"conversationId\":\"" + cid + "\",\"description\":\"Here is the sign\"}");
        call("POST", "/v1/registerservice/user/media", auth, "{\"submitInfoId\":\"301\",\"conversationId\":\"" + cid + "\",\"files\":[\"" + file + "\"]}");
        // The chat now has 2 rows and row 1 is the member's reply; its bubble opens a screen with
        // the text and one file.
        Activity details = openFromChat("301", 2, 1);
        assertEquals("Here is the sign", ((TextView) details.findViewById(R.id.noteDescValue)).getText().toString());
        RecyclerView files = list(details, R.id.user_recycler_view, 1);
        tap(files, 0);
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals("o.ImageViewerActivity", viewer.getComponent().getClassName());
        // The viewer gets a download address ending with the stored name.
        assertTrue(viewer.getStringExtra("SelectedImage").endsWith("filename=" + file));
        // A later reply of the conversation shows its own files too.
        String second = upload("pole.jpg", new byte[]{4, 5});
        call("POST", "/v1/registerservice/conversation/user", auth, "{\"submitInfoId\":\"301\",\"conversationId\":\"" + cid + "\",\"description\":\"And the pole\"}");
        call("POST", "/v1/registerservice/user/media", auth, "{\"submitInfoId\":\"301\",\"conversationId\":\"" + cid + "\",\"files\":[\"" + second + "\"]}");
        // A third row, for the second reply, must list only its own file, the second upload.
        Activity later = openFromChat("301", 3, 2);
        assertEquals("And the pole", ((TextView) later.findViewById(R.id.noteDescValue)).getText().toString());
        tap(list(later, R.id.user_recycler_view, 1), 0);
        assertTrue(shadowOf(later).getNextStartedActivity().getStringExtra("SelectedImage").endsWith("filename=" + second));
    }

    @Test
    public void viewersShowImagePdfAndVideo() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        String image = upload("photo.jpg", jpg.toByteArray());
        // ImageViewerActivity takes a full download address and PhotoViewerActivity only the
        // stored name; both must end up with a drawable.
        Activity imageViewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()
                .putExtra("SelectedImage", "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + image)).setup().get();
        ImageView photo = imageViewer.findViewById(R.id.photo_view);
        assertTrue(await(() -> photo.getDrawable() != null));
        Activity photoViewer = Robolectric.buildActivity(PhotoViewerActivity.class, new Intent().putExtra("SelectedImage", image)).setup().get();
        ImageView zoomable = photoViewer.findViewById(R.id.photo_view);
        assertTrue(await(() -> zoomable.getDrawable() != null));

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Two blank pages built with PDFBox give the viewer a page count to check.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        String name = upload("report.pdf", pdf.toByteArray());
        Activity pdfViewer = Robolectric.buildActivity(PdfViewerActivity.class, new Intent().putExtra("SelectedImage", name)).setup().get();
        PdfDisplayView pages = pdfViewer.findViewById(R.id.pdfView);
        assertTrue(await(() -> pages.getPageCount() == 2));

        String url = "https://files.example/v1/fileservice/ftp/download/attachment?userId=1&filename=clip.mp4";
        // This video is not uploaded; only what the VideoView is given is checked.
        Activity video = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("SelectedVideo", url)).setup().get();
        VideoView player = video.findViewById(R.id.player_view);
        // VideoView's URI and headers are private fields, read through ReflectionHelpers to see
        // that the auth token goes with the stream request.
        assertEquals(url, ReflectionHelpers.getField(player, "mUri").toString());
        assertEquals(prefs().getString("ATOKEN", ""), ReflectionHelpers.<Map<String, String>>getField(player, "mHeaders").get("X-AUTH-TOKEN"));
    }
}
