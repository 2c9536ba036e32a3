/*
 * Exercises login and password reset against the inherited server object. Each test begins with
 * preferences holding only APP_CODE and a login screen whose captcha display matches the server's
 * latest captcha. Forms are filled through the real fields and buttons, and results are awaited
 * because the screens answer asynchronously. Assertions then check the started intent, stored
 * preferences, the shown alert and what the server recorded. The reset tests go from the login
 * link to SignUpActivity to request an OTP, then into ResetPasswordActivity using the OTP the
 * server issued.
 */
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
import o.ResetPasswordActivity;
import o.SignUpActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with user name, password and captcha; the push token goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {
    private LoginActivity login;

    @Before
    public void open() {
        // Everything but APP_CODE is cleared, so no RID or tokens survive from another test. The
        // failed-login test relies on RID being absent afterwards.
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").commit();
        login = Robolectric.setupActivity(LoginActivity.class);
        // Waiting until the shown captcha equals server.lastCaptcha() lets the tests type that
        // value as the correct answer.
        await(() -> text(R.id.capchadataValue).equals(server.lastCaptcha()));
    }

    private String text(int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    /**
     * All three fields are overwritten on every call, so nothing typed by an earlier submit
     * carries over.
     */
    private void submit(String user, String password, String captcha) {
        ((EditText) login.findViewById(R.id.editemername)).setText(user);
        ((EditText) login.findViewById(R.id.editpassword)).setText(password);
        ((EditText) login.findViewById(R.id.capchaValue)).setText(captcha);
        login.findViewById(R.id.btnlogin).performClick();
    }

    @Test
    public void loginStoresSessionRegistersPushTokenAndOpensHome() {
        submit("member@example.com", "Police@123", server.lastCaptcha());
        // peek leaves the intent queued, so getNextStartedActivity on the next line still finds
        // it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), home.getComponent().getClassName());
        // The member's id "1001" is both passed as the RID extra and stored in preferences, along
        // with the access and refresh tokens.
        assertEquals("1001", home.getStringExtra("RID"));
        assertEquals("1001", prefs().getString("RID", null));
        assertNotNull(prefs().getString("ATOKEN", null));
        assertNotNull(prefs().getString("refreshToken", null));
        // The push token reaches the server after home has opened, so it is awaited separately and
        // must equal the device's Firebase token.
        await(() -> server.pushTokenOf("1001") != null);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.pushTokenOf("1001"));
    }

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        String captcha = server.lastCaptcha();
        // Each submit leaves one more field filled, showing the order of checks: user name, then
        // password, then captcha. The first two set errors on their fields, while a missing
        // captcha shows an alert.
        submit("", "x", "y");
        assertEquals(login.getString(R.string.empty_username), ((EditText) login.findViewById(R.id.editemername)).getError().toString());
        submit("member@example.com", "", "y");
        assertEquals(login.getString(R.string.empty_password), ((EditText) login.findViewById(R.id.editpassword)).getError().toString());
        submit("member@example.com", "x", "");
        assertEquals(login.getString(R.string.txt_verfication_Code), shadowOf(alert()).getMessage().toString());
        // The captcha is unchanged, so no login request reached the server; a failed login would
        // have brought a new captcha.
        assertEquals(captcha, server.lastCaptcha());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndFreshCaptcha() {
        String first = server.lastCaptcha();
        submit("member@example.com", "wrong", first);
        await(() -> alert() != null);
        assertNotNull(shadowOf(alert()).getMessage());
        // The fresh captcha is awaited only after the alert is dismissed. It must differ from the
        // first one, be shown, and leave the answer field empty, with no session stored and no
        // screen started.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(R.id.capchadataValue).equals(server.lastCaptcha()));
        assertNotEquals(first, server.lastCaptcha());
        assertEquals(server.lastCaptcha(), text(R.id.capchadataValue));
        assertEquals("", text(R.id.capchaValue));
        assertNull(prefs().getString("RID", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The login screen's link asks for a reset OTP, the reset screen sets the new password. */
    private ResetPasswordActivity requestReset() {
        // The login screen's reset link opens SignUpActivity, which is used here to ask for the
        // OTP.
        login.findViewById(R.id.loginresent).performClick();
        SignUpActivity request = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // contentEquals compares directly against the field's Editable, and the wait ensures the
        // typed captcha is the current one.
        await(() -> server.lastCaptcha().contentEquals(((EditText) request.findViewById(R.id.capchadataValue)).getText()));
        ((EditText) request.findViewById(R.id.editemername)).setText("member@example.com");
        ((EditText) request.findViewById(R.id.capchaValue)).setText(server.lastCaptcha());
        request.findViewById(R.id.btnsendotp).performClick();
        // The reset screen opens only after the OTP request succeeds, so its intent is awaited
        // before building it.
        await(() -> shadowOf(request).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(request).getNextStartedActivity()).setup().get();
    }

    private void reset(ResetPasswordActivity reset, String password, String confirmation) {
        ((EditText) reset.findViewById(R.id.edittext_old_password)).setText(server.lastOtp("member@example.com"));
        ((EditText) reset.findViewById(R.id.edittext_new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.edittext_confirm_new_password)).setText(confirmation);
        // changePassword is called directly with a null view, so it must not use its argument.
        reset.changePassword(null);
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        ResetPasswordActivity reset = requestReset();
        reset(reset, "NewPass@1", "NewPass@1");
        await(() -> alert() != null);
        assertEquals("Password has been reset successfully!", shadowOf(alert()).getMessage().toString());
        // The server holds the new password only after the success message has been shown.
        assertEquals("NewPass@1", server.passwordOf("member@example.com"));
        // Confirming the success alert is what sends the user back to LoginActivity.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        ResetPasswordActivity reset = requestReset();
        reset(reset, "NewPass@1", "NewPass@2");
        // The mismatch alert appears without waiting, and the password stays "Police@123", the one
        // the login test signs in with.
        assertEquals(reset.getString(R.string.no_match_password), shadowOf(alert()).getMessage().toString());
        assertEquals("Police@123", server.passwordOf("member@example.com"));
    }
}
