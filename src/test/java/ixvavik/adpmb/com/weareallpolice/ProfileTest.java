/*
 * Drives the member's profile screens under Robolectric after a login made before every test,
 * checking both the screens and what the inherited server object records for member 1001. Each
 * test sets up an activity, clicks its views or feeds it a result, then asserts on the started
 * intents, the alert text or the widget contents. Background work is waited on through await.
 * settle is called before asserting that a refused action left the server's data unchanged. The
 * helpers openForm, regions and changePassword bring a screen to the state several tests start
 * from.
 */
package ixvavik.adpmb.com.weareallpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import o.ChangePasswordActivity;
import o.ProfileActivity;
import o.ProfilePicActivity;
import o.ProfileUpdateActivity;
import o.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile hub, the profile form, the picture, the regions and the password, after a real login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {
    /**
     * Intent returned by the login in logIn; tests pass it to ReportActivity so the home screen
     * starts as it would after a real login.
     */
    private Intent home;

    @Before
    public void logIn() {
        // Runs before every test, so each test begins as a logged-in member and can reach the
        // server-backed screens.
        home = logInMember();
        assertNotNull(home);
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each call reports only the screen
     * started since the previous call; it returns null when nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeOpensProfileWhichOpensItsScreens() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, home).setup().get();
        report.findViewById(R.id.btn_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), started(report));
        // The profile screen is set up fresh rather than from the recorded intent, because only
        // the component name is needed from that intent.
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        assertEquals(ProfileUpdateActivity.class.getName(), started(profile));
        profile.findViewById(R.id.btnUpdatePicture).performClick();
        assertEquals(ProfilePicActivity.class.getName(), started(profile));
        profile.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), started(profile));
    }

    private ProfileUpdateActivity openForm() {
        ProfileUpdateActivity form = Robolectric.setupActivity(ProfileUpdateActivity.class);
        // The form is ready once the hobbies field shows the value the server holds before any
        // save, which proves the profile has loaded over the network.
        assertTrue(await(() -> "Reading".equals(text(form, R.id.editHobbies))));
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileLoadsWithLookupsAndSavesTheChanges() {
        ProfileUpdateActivity form = openForm();
        assertEquals("Hassan Ali", text(form, R.id.editemername));
        ((EditText) form.findViewById(R.id.editHobbies)).setText("Cycling");
        form.findViewById(R.id.btnUpdate).performClick();
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals("Profile Updated Successfully", shadowOf(alert()).getMessage().toString());
        // The save is checked on the server side: the edited hobby is stored, and knownLangs still
        // includes English, so the language lookup survived the round trip.
        assertEquals("Cycling", server.profileOf("1001").get("hobbies").getAsString());
        assertTrue(server.profileOf("1001").get("knownLangs").getAsString().contains("English"));
        alert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Dismissing the success alert finishes the form with RESULT_OK, which is what the profile
        // hub receives back.
        assertTrue(await(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void formReopensAfterASaveForAMemberInAlAin() {
        ProfileUpdateActivity form = openForm();
        ((Spinner) form.findViewById(R.id.spinlocres)).setSelection(1);
        // Choosing residence position 1 reloads the area spinner, so the test waits until it holds
        // exactly two areas with Al Jimi first before picking position 1.
        Spinner area = form.findViewById(R.id.spinlocAreaName);
        assertTrue(await(() -> area.getCount() == 2 && "Al Jimi".equals(area.getItemAtPosition(0))));
        area.setSelection(1);
        form.findViewById(R.id.btnUpdate).performClick();
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals("Al Ain", server.profileOf("1001").get("residenceLocation").getAsString());
        // Reopening the form checks that the saved area comes back selected once its area list
        // arrives, not just that the server stored the residence.
        ProfileUpdateActivity again = openForm();
        Spinner areaAgain = again.findViewById(R.id.spinlocAreaName);
        assertTrue(await(() -> "Al Muwaiji".equals(areaAgain.getSelectedItem())));
        assertEquals(6, text(again, R.id.editemgwork).length());
    }

    @Test
    public void emptyRequiredProfileFieldIsRefusedWithoutARequest() {
        ProfileUpdateActivity form = openForm();
        ((EditText) form.findViewById(R.id.editHobbies)).setText(" ");
        form.findViewById(R.id.btnUpdate).performClick();
        assertEquals(form.getString(R.string.alert_message), shadowOf(alert()).getMessage().toString());
        // settle lets pending work finish, so the unchanged hobbies value shows that nothing was
        // sent.
        settle();
        assertEquals("Reading", server.profileOf("1001").get("hobbies").getAsString());
    }

    @Test
    public void newPictureIsCompressedUploadedLinkedAndShownOnHome() throws Exception {
        ProfilePicActivity pic = Robolectric.setupActivity(ProfilePicActivity.class);
        File photo = new File(pic.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the result handler directly with request code 1 and a file URI, as if a picker had
        // returned the freshly written 40x30 PNG.
        pic.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(await(() -> server.pictureOf("1001") != null));
        assertTrue(server.pictureOf("1001").endsWith("photo.png"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, home).setup().get();
        // The home screen counts as showing the picture only when the image view holds a
        // BitmapDrawable whose bitmap has a non-zero width.
        assertTrue(await(() -> ((android.widget.ImageView) report.findViewById(R.id.img_profile)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) report.findViewById(R.id.img_profile)).getDrawable()).getBitmap().getWidth() != 0));
    }

    @Test
    public void regionsLoadWithTheirSelectionAndAreSaved() {
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        // settle runs before the regions dialog opens so that its list has the server's data when
        // the dialog first appears.
        settle();
        Dialog dialog = regions(profile);
        RecyclerView list = dialog.findViewById(R.id.regionList);
        assertEquals(3, list.getAdapter().getItemCount());
        ((CheckBox) list.getChildAt(1).findViewById(R.id.prefcheckBox)).setChecked(true);
        dialog.findViewById(R.id.btnSaveRegions).performClick();
        assertTrue(await(() -> !dialog.isShowing()));
        // Ticking only the second of the three rows saves a set with the single key AL_AIN.
        assertEquals(Set.of("AL_AIN"), server.regionsOf("1001"));
        settle();
        RecyclerView again = regions(profile).findViewById(R.id.regionList);
        assertTrue(((CheckBox) again.getChildAt(1).findViewById(R.id.prefcheckBox)).isChecked());
        assertFalse(((CheckBox) again.getChildAt(0).findViewById(R.id.prefcheckBox)).isChecked());
    }

    /**
     * Opens the regions dialog and lays out its RecyclerView in a 480x800 box. A RecyclerView
     * creates no child views until it is laid out, so getChildAt would return null without this
     * step.
     */
    private static Dialog regions(ProfileActivity profile) {
        profile.findViewById(R.id.btnRegions).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.regionList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return dialog;
    }

    private ChangePasswordActivity changePassword(String old, String password, String confirm) {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        ((EditText) activity.findViewById(R.id.edittext_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.edittext_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edittext_confirm_new_password)).setText(confirm);
        // Calls the activity's changePassword method directly with a null argument instead of
        // clicking a button.
        activity.changePassword(null);
        return activity;
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() {
        ChangePasswordActivity activity = changePassword("Police@123", "Secret@456", "Secret@456");
        assertTrue(await(() -> alert() != null && alert().isShowing()));
        assertEquals("Password has been reset successfully!", shadowOf(alert()).getMessage().toString());
        alert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(activity::isFinishing));
        assertEquals("Secret@456", server.passwordOf("member@example.com"));
        // Logging in again with the new password must succeed, proving the server stores the new
        // password and not only returns a success message.
        assertNotNull(logIn("Secret@456"));
    }

    @Test
    public void mismatchedConfirmationIsRefusedWithoutARequest() {
        changePassword("Police@123", "Secret@456", "Secret@457");
        // The mismatch alert appears at once and, after settle, the server still holds the old
        // password.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_match_password), shadowOf(alert()).getMessage().toString());
        settle();
        assertEquals("Police@123", server.passwordOf("member@example.com"));
    }
}
