package ixvavik.adpmb.com.weareallpolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.VolleySingleton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import o.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Runs a fresh stand-in server for each test and lets the main looper and Volley's replies run. */
public abstract class AppTestSupport {
    protected static BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty(VolleySingleton.BACKEND_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Advances the main looper (and its clock) until the condition holds, for at most 10 s. */
    protected static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Lays a list out on a 480 x 800 screen, scrolled to the row. */
    protected static RecyclerView layout(RecyclerView list, int row) {
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Lets replies and timers of the screen run for about two seconds. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            await(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The alert shown last, other than a progress dialog. */
    protected static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog instanceof ProgressDialog ? null : dialog;
    }

    /** The texts of the visible text views under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** What a person sees: the activity's class, its texts and those of the dialog on top. */
    protected static String screen(Activity activity) {
        StringBuilder s = new StringBuilder(activity.getClass().getName()).append('\n');
        s.append("  views: ").append(texts(activity.getWindow().getDecorView())).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            s.append("  dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
        }
        return s.toString();
    }

    /** Logs the seed member in through the login screen; returns the intent it starts (home). */
    protected static Intent logInMember() {
        prefs().edit().clear().putString("APP_CODE", "YOUR_APP_CODE").commit();
        return logIn("Police@123");
    }

    /** Logs the seed member in with this password; returns the intent it starts, null if none. */
    protected static Intent logIn(String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        await(() -> server.lastCaptcha() != null && server.lastCaptcha().contentEquals(((EditText) login.findViewById(R.id.capchadataValue)).getText()));
        ((EditText) login.findViewById(R.id.editemername)).setText("member@example.com");
        ((EditText) login.findViewById(R.id.editpassword)).setText(password);
        ((EditText) login.findViewById(R.id.capchaValue)).setText(server.lastCaptcha());
        login.findViewById(R.id.btnlogin).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null || alert() != null && alert().isShowing());
        return shadowOf(login).getNextStartedActivity();
    }
}
