package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import o.IncidentDetailsActivity;
import o.IncidentHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12-J15, J33: the member's incidents, their police conversation, replies and attachment viewers. */
@RunWith(RobolectricTestRunner.class)
public class IncidentHistoryTest extends AppTestSupport {

    /** Logs the test member in through the server's captcha and login endpoints. */
    @Before
    public void logIn() throws Exception {
        JsonObject captcha = call("POST", "/v1/registerservice/captcha", Map.of(), "{}").getAsJsonObject("data");
        JsonObject data = call("POST", "/v1/registerservice/login", Map.of("CAPTCHA", server.lastCaptcha(), "X-AUTH-TOKEN", captcha.get("authToken").getAsString()),
                "{\"username\":\"member@example.com\",\"password\":\"Police@123\"}").getAsJsonObject("data");
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").putString("RID", "1001")
                .putString("ATOKEN", data.get("authToken").getAsString()).putString("refreshToken", data.get("refreshToken").getAsString()).commit();
    }

    static JsonObject call(String method, String path, Map<String, String> headers, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("APP_CODE", "YOUR_APP_CODE");
        headers.forEach(c::setRequestProperty);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        return layout(list, 0);
    }

    private static RecyclerView layout(RecyclerView list, int row) {
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** A tap (down, up) on a row, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, int row) {
        layout(list, row);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyPagesTheIncidentsAndOpensOne() {
        for (int i = 0; i < 25; i++) {
            JsonObject incident = JsonParser.parseString("{\"regId\":\"1001\",\"incidentType\":1,\"incidentRisk\":3,\"incidentsText\":\"Report " + i
                    + "\",\"incidentCreationTime\":\"1720000000000\",\"incidentLoc\":\"24.4,54.3\"}").getAsJsonObject();
            incident.addProperty("id", 400 + i);
            server.incidents().add(0, incident);
        }
        IncidentHistoryActivity activity = Robolectric.setupActivity(IncidentHistoryActivity.class);
        RecyclerView list = list(activity, R.id.recyclerview_report_history, 20);
        assertEquals("302, " + activity.getString(R.string.social_info_comma) + "Medium Risk", text(list, 0, R.id.txtview_title));
        assertEquals("1", text(list, 0, R.id.circularTextView));
        list.scrollBy(0, 3000);
        list(activity, R.id.recyclerview_report_history, 27);
        tap(list, 26);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncidentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("424", details.getStringExtra("subInfoId"));
    }

    @Test
    public void emptyHistorySaysSoAndCloses() {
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
        server.expireTokens();
        IncidentHistoryActivity activity = Robolectric.setupActivity(IncidentHistoryActivity.class);
        list(activity, R.id.recyclerview_report_history, 2);
        assertNotEquals(token, prefs().getString("ATOKEN", null));
    }

    @Test
    public void detailsShowTheConversationAndMarkItViewed() {
        prefs().edit().putString("BADGECOUNT", "3").putString("notificationArray", "{\"message\":[{\"uk\":\"incident_301\",\"lv\":\"false\"}]}").commit();
        Intent intent = new Intent().putExtra("subInfoId", "301").putExtra("totalUnviewedCount", "1").putExtra("uniqueKey", "incident_301");
        IncidentDetailsActivity activity = Robolectric.buildActivity(IncidentDetailsActivity.class, intent).setup().get();
        RecyclerView chat = list(activity, R.id.recyclerView, 1);
        assertEquals("Broken traffic light at the Corniche junction", ((TextView) activity.findViewById(R.id.noteDescValue)).getText().toString());
        assertTrue(text(chat, 0, R.id.tv_message).startsWith("Please send a photo of the traffic light"));
        assertTrue(await(() -> "2".equals(prefs().getString("BADGECOUNT", ""))));
        assertTrue(prefs().getString("notificationArray", "").contains("\"lv\":\"true\""));
        assertTrue(await(() -> "true".equals(server.policeRequests("301").get(0).getAsJsonObject().get("userViewed").getAsString())));
    }
}
