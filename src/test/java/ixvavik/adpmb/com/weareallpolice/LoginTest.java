package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import o.LoginActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J07 and J31: log in with user name, password and captcha; the push token goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {
    private LoginActivity login;

    @Before
    public void open() {
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").commit();
        login = Robolectric.setupActivity(LoginActivity.class);
        await(() -> text(R.id.capchadataValue).equals(server.lastCaptcha()));
    }

    private String text(int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    private void submit(String user, String password, String captcha) {
        ((EditText) login.findViewById(R.id.editemername)).setText(user);
        ((EditText) login.findViewById(R.id.editpassword)).setText(password);
        ((EditText) login.findViewById(R.id.capchaValue)).setText(captcha);
        login.findViewById(R.id.btnlogin).performClick();
    }

    @Test
    public void loginStoresSessionRegistersPushTokenAndOpensHome() {
        submit("member@example.com", "Police@123", server.lastCaptcha());
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1001", home.getStringExtra("RID"));
        assertEquals("1001", prefs().getString("RID", null));
        assertNotNull(prefs().getString("ATOKEN", null));
        assertNotNull(prefs().getString("refreshToken", null));
        await(() -> server.pushTokenOf("1001") != null);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.pushTokenOf("1001"));
    }

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        String captcha = server.lastCaptcha();
        submit("", "x", "y");
        assertEquals(login.getString(R.string.empty_username), ((EditText) login.findViewById(R.id.editemername)).getError().toString());
        submit("member@example.com", "", "y");
        assertEquals(login.getString(R.string.empty_password), ((EditText) login.findViewById(R.id.editpassword)).getError().toString());
        submit("member@example.com", "x", "");
        assertEquals(login.getString(R.string.txt_verfication_Code), shadowOf(alert()).getMessage().toString());
        assertEquals(captcha, server.lastCaptcha());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndFreshCaptcha() {
        String first = server.lastCaptcha();
        submit("member@example.com", "wrong", first);
        await(() -> alert() != null);
        assertNotNull(shadowOf(alert()).getMessage());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(R.id.capchadataValue).equals(server.lastCaptcha()));
        assertNotEquals(first, server.lastCaptcha());
        assertEquals(server.lastCaptcha(), text(R.id.capchadataValue));
        assertEquals("", text(R.id.capchaValue));
        assertNull(prefs().getString("RID", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
