/*
 * Exercises the landing screen's flows under Robolectric against the inherited server object, each
 * starting from a RegistrationActivity built over cleared preferences. An ID is submitted in four
 * parts together with the captcha the server last issued. An OTP is then sent to the first listed
 * mobile and entered, after which the adult path moves on to RegisterActivity and the minor path
 * to guardian consent. fillForm walks the membership form's four tab dialogs, and the registration
 * test ends by logging in as the new member. Other tests seed preferences directly to start a
 * later screen, or check refusals made before any request.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import o.CharterActivity;
import o.GuardianConsentActivity;
import o.LoginActivity;
import o.RegisterActivity;
import o.RegistrationActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The landing screen's ID verification, guardian consent and training attendance. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTestSupport {
    /**
     * Two national IDs for the adult and minor paths; tests compare them with what preferences and
     * the server store after verification.
     */
    private static final String ADULT = "784199012345671";
    private static final String MINOR = "784201276543212";
    private RegistrationActivity landing;

    @Before
    public void open() {
        // Clearing preferences before the activity is built means values such as nationalNumber
        // are only present if the flow under test wrote them. wrongOtpIsRefused relies on that.
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").commit();
        landing = Robolectric.setupActivity(RegistrationActivity.class);
    }

    /**
     * Several dialogs can be showing at once, so a dialog is identified by a view it contains;
     * null means no showing dialog has that view.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Opens the ID dialog and submits the ID in its four parts with the captcha shown. */
    private Dialog submitId(String id) {
        // Splits the ID into parts of 3, 4, 7 and the remaining digits, matching the four entry
        // fields.
        return submitId(id.substring(0, 3), id.substring(3, 7), id.substring(7, 14), id.substring(14));
    }

    private Dialog submitId(String... parts) {
        landing.registerBtnClicked(null);
        Dialog eid = dialogWith(R.id.btneidsubmit);
        // The captcha field is typed only after the displayed value matches the one the server
        // last issued, so the submitted captcha is the current one.
        await(() -> server.lastCaptcha() != null && server.lastCaptcha().contentEquals(((EditText) eid.findViewById(R.id.capchadataValue)).getText()));
        type(eid, R.id.editEmirate1, parts[0]);
        type(eid, R.id.editEmirate2, parts[1]);
        type(eid, R.id.editEmirate3, parts[2]);
        type(eid, R.id.editEmirate4, parts[3]);
        type(eid, R.id.capchaValue, server.lastCaptcha());
        eid.findViewById(R.id.btneidsubmit).performClick();
        return eid;
    }

    /** Sends the OTP to the first mobile on record and enters it. */
    private void verifyOtp(Dialog eid, String id, String otp) {
        // The mobile numbers on record arrive after the ID check, so the test waits until the
        // radio group has children before choosing the first one.
        RadioGroup mobiles = eid.findViewById(R.id.radiocontaner);
        await(() -> mobiles.getChildCount() > 0);
        ((RadioButton) mobiles.getChildAt(0)).setChecked(true);
        eid.findViewById(R.id.btnotpsubmit).performClick();
        await(() -> eid.findViewById(R.id.submitotpnext).getVisibility() == View.VISIBLE);
        // A null otp enters the code the server generated for this ID. A given value such as
        // 000000 tests the refusal.
        type(eid, R.id.editOtp, otp == null ? server.lastOtp(id) : otp);
        eid.findViewById(R.id.btnsubmitotp).performClick();
    }

    @Test
    public void adultIsVerifiedByOtpAndGoesOnToTheForm() {
        verifyOtp(submitId(ADULT), ADULT, null);
        await(() -> shadowOf(landing).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ADULT, prefs().getString("nationalNumber", null));
        assertEquals("Ahmed Ali", prefs().getString("nameEidEn", null));
        assertEquals("false", prefs().getString("isBelow18", null));
    }

    private static void pick(Dialog dialog, int spinner, int position) {
        Spinner picker = dialog.findViewById(spinner);
        await(() -> picker.getCount() > position);
        // Passing false selects the item without animation. The wait before it makes sure the
        // spinner's entries have loaded, since position must be below getCount.
        picker.setSelection(position, false);
        await(() -> true);
    }

    /** The membership form's four tabs filled in as the person would. */
    private static RegisterActivity fillForm(Intent intent) {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        Dialog basic = dialogWith(R.id.btnbasicsubmit);
        pick(basic, R.id.editnationality, 1);
        pick(basic, R.id.editgender, 1);
        // The email is typed with capitals. The later login uses the lowercase form of the address
        // and still succeeds.
        type(basic, R.id.editemail, "Ahmed@Example.com");
        type(basic, R.id.editcnfemail, "Ahmed@Example.com");
        basic.findViewById(R.id.btnbasicsubmit).performClick();
        form.findViewById(R.id.workandloctab).performClick();
        Dialog work = dialogWith(R.id.workdone);
        pick(work, R.id.spinlocres, 1);
        pick(work, R.id.spinlocAreaName, 1);
        // The work location takes position 2 while the other spinners take position 1.
        pick(work, R.id.spinworkloc, 2);
        pick(work, R.id.jobTitlespinner, 1);
        work.findViewById(R.id.workdone).performClick();
        form.findViewById(R.id.EmergencyTab).performClick();
        Dialog emergency = dialogWith(R.id.btnemergencysubmit);
        type(emergency, R.id.editemername, "Omar");
        type(emergency, R.id.editemgwork, "0551234567");
        emergency.findViewById(R.id.btnemergencysubmit).performClick();
        form.findViewById(R.id.prefernceTab).performClick();
        Dialog preferences = dialogWith(R.id.btnprefsubmit);
        pick(preferences, R.id.editpreferdtraingtime, 1);
        pick(preferences, R.id.editpreferdtrainglocation, 1);
        pick(preferences, R.id.editpreferdtrainglanguage, 1);
        pick(preferences, R.id.editeducationalcert, 1);
        ((CheckBox) preferences.findViewById(R.id.checkBox2)).setChecked(true);
        preferences.findViewById(R.id.btnprefsubmit).performClick();
        return form;
    }

    @Test
    public void membershipFormRegistersAPersonWhoCanThenLogIn() {
        verifyOtp(submitId(ADULT), ADULT, null);
        await(() -> shadowOf(landing).peekNextStartedActivity() != null);
        RegisterActivity form = fillForm(shadowOf(landing).getNextStartedActivity());
        form.findViewById(R.id.registersubmit).performClick();
        // The first submit is made before the two pledge boxes are ticked, so it shows the terms
        // alert and the server records no registration.
        assertEquals(form.getString(R.string.alert_messageterms), shadowOf(alert()).getMessage().toString());
        assertTrue(server.registrations().isEmpty());
        alert().dismiss();
        ((CheckBox) form.findViewById(R.id.checkBoxCopyRight)).setChecked(true);
        assertEquals(CharterActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        ((CheckBox) form.findViewById(R.id.checkBoxplegdeLaws)).setChecked(true);
        form.findViewById(R.id.registersubmit).performClick();
        await(() -> !server.registrations().isEmpty() && alert() != null);
        assertEquals(ADULT, server.registrations().get(0).get("nationalNo"));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent login = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        await(() -> server.lastCaptcha().contentEquals(((EditText) screen.findViewById(R.id.capchadataValue)).getText()));
        ((EditText) screen.findViewById(R.id.editemername)).setText("ahmed@example.com");
        ((EditText) screen.findViewById(R.id.editpassword)).setText(server.passwordOf("ahmed@example.com"));
        ((EditText) screen.findViewById(R.id.capchaValue)).setText(server.lastCaptcha());
        screen.findViewById(R.id.btnlogin).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void basicInfoWithMissingFieldsStaysOpen() {
        // Seeds the values that ID verification would have stored, so RegisterActivity can open
        // directly without going through the landing flow.
        prefs().edit().putString("nameEidEn", "Ahmed Ali").putString("nationalNumber", ADULT).putString("eidSelectdMb", "501234567")
                .putString("parsed", "01-Jan-90").putString("isBelow18", "false").commit();
        Robolectric.setupActivity(RegisterActivity.class);
        Dialog basic = dialogWith(R.id.btnbasicsubmit);
        // Submitting the basic dialog untouched leaves it open and shows the fill-in alert.
        basic.findViewById(R.id.btnbasicsubmit).performClick();
        assertTrue(basic.isShowing());
        assertEquals(landing.getString(R.string.alert_messageFill), shadowOf(alert()).getMessage().toString());
    }

    @Test
    public void wrongOtpIsRefused() {
        verifyOtp(submitId(ADULT), ADULT, "000000");
        await(() -> alert() != null);
        assertTrue(alert().isShowing());
        // A refused OTP starts no screen and stores no nationalNumber.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertNull(prefs().getString("nationalNumber", null));
    }

    @Test
    public void invalidIdIsRefusedBeforeAnythingIsSent() {
        // The third part has only 5 digits where the split ID uses 7. The refusal comes before any
        // mobile list is shown, so the mobile selection section stays GONE.
        Dialog eid = submitId("784", "1990", "12345", "1");
        assertEquals(landing.getString(R.string.entervalidemirate), shadowOf(alert()).getMessage().toString());
        assertEquals(View.GONE, eid.findViewById(R.id.mobileselectcontainer).getVisibility());
    }

    @Test
    public void minorWithoutParentMobileGoesToGuardianConsent() {
        Dialog eid = submitId(MINOR);
        verifyOtp(eid, MINOR, null);
        // For the minor ID, the parent OTP button appears after verification, and isBelow18 is
        // already stored as true.
        await(() -> eid.findViewById(R.id.btnParentOtp).getVisibility() == View.VISIBLE);
        assertEquals("true", prefs().getString("isBelow18", null));
        type(eid, R.id.editParentName, "Omar");
        eid.findViewById(R.id.btnParentOtp).performClick();
        // Tapping the button with only a parent name typed starts the consent screen at once, with
        // no wait for a request.
        Intent consent = shadowOf(landing).getNextStartedActivity();
        assertEquals(GuardianConsentActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("Omar", prefs().getString("parentName", null));
    }

    @Test
    public void guardianConsentNeedsAllThreeBoxesBeforeNext() {
        prefs().edit().putString("nameEidEn", "Sara Omar").putString("nameEidaAr", "سارة عمر").putString("nationalNumber", MINOR)
                .putString("parentName", "Omar").putString("eidSelectdMb", "561234567").commit();
        GuardianConsentActivity consent = Robolectric.setupActivity(GuardianConsentActivity.class);
        View next = consent.findViewById(R.id.btnNext);
        int[] boxes = {R.id.checkBoxCopyRight, R.id.checkBoxplegdeLaws, R.id.checkBoxplegdeApprove};
        // The Next button is checked before each tick, so it stays hidden after one or two of the
        // three boxes.
        for (int box : boxes) {
            assertTrue(next.getVisibility() != View.VISIBLE);
            ((CheckBox) consent.findViewById(box)).setChecked(true);
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trainingAttendanceIsVerifiedOnce() {
        // The same ID and code are validated twice: the first alert names the training, and the
        // second contains already.
        for (String expected : new String[] {"Community safety basics", "already"}) {
            landing.findViewById(R.id.trainingCode).performClick();
            Dialog code = dialogWith(R.id.btnValidateTrainingcode);
            type(code, R.id.eEmirateTr1, "784");
            type(code, R.id.eEmirateTr2, "1990");
            type(code, R.id.eEmirateTr3, "1234567");
            type(code, R.id.eEmirateTr4, "1");
            type(code, R.id.editTrOtp, "TR2024");
            code.findViewById(R.id.btnValidateTrainingcode).performClick();
            await(() -> alert() != null && shadowOf(alert()).getMessage().toString().contains(expected));
            assertTrue(shadowOf(alert()).getMessage().toString().contains(expected));
            alert().dismiss();
        }
    }
}
