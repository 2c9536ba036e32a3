/*
 * Turns a Google Play services error code into help for the user: an alert dialog whose button
 * carries the resolution intent, a spinner dialog while services update, or a system notification
 * holding a pending resolution intent. Building a dialog (createDialog) is kept apart from hosting
 * it (showDialog), which puts it in a support or framework fragment. Every notification path ends
 * in postNotification, which enters the static lock and uses one shared notification channel. The
 * availability queries only delegate to AvailabilityBase, and one shared instance is exposed
 * through INSTANCE and getInstance.
 */
package internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import java.util.Objects;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.InstantApps;

public final class ApiAvailability extends AvailabilityBase {
    /**
     * Static monitor that postNotification enters before it looks up the notification channel, so
     * it is shared by every instance.
     */
    private static final Object lock = new Object();
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    private String label;

    /**
     * Builds the alert dialog for errorCode but does not show it. It returns null for 0, the
     * success code, and callers treat null as nothing to show. Message, button text and title come
     * from ErrorStrings, and the button and title are added only when a string exists, so a code
     * with no button text gives a dialog with only a message.
     */
    static Dialog createDialog(Context context, int errorCode, ResolutionClickListener clickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (errorCode == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        // A special builder theme is used only when the theme's alert dialog style resolves to a
        // resource entry named Theme.Dialog.Alert. Any other style falls through to the default
        // builder.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        int resourceId = typedValue.resourceId;
        AlertDialog.Builder builder;
        String text = context.getResources().getResourceEntryName(resourceId);
        boolean isAlertTheme = "Theme.Dialog.Alert".equals(text);
        if (isAlertTheme) {
            builder = new AlertDialog.Builder(context, 5);
        } else {
            builder = null;
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        String message = ErrorStrings.getMessage(context, errorCode);
        builder.setMessage((CharSequence)message);
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        text = ErrorStrings.getButtonText(context, errorCode);
        if (text != null) {
            // The resolution listener also serves as the button's click listener, so pressing the
            // button is handled by the listener that was built with the resolution intent.
            DialogInterface.OnClickListener onClickListener = clickListener;
            builder.setPositiveButton(text, onClickListener);
        }
        text = ErrorStrings.getTitle(context, errorCode);
        if (text != null) {
            builder.setTitle(text);
        }
        String tag = "GoogleApiAvailability";
        String logMessage = String.format("Creating dialog for Google Play services availability issue. ConnectionResult=%s", new Object[]{errorCode});
        // The exception is never thrown. It only attaches the current stack trace to the warning,
        // so the log shows which caller created the dialog.
        IllegalArgumentException trace = new IllegalArgumentException();
        Log.w(tag, logMessage, trace);
        return builder.create();
    }

    /**
     * Hosts the dialog inside a fragment. A FragmentActivity uses its support fragment manager
     * through o.DialogWrapper, and any other Activity uses the framework manager through
     * ErrorDialogFragment. In both cases the cancel listener goes to the fragment, and tag names
     * the fragment.
     */
    static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener onCancelListener) {
        boolean isCompatActivity = activity instanceof FragmentActivity;
        if (isCompatActivity) {
            androidx.fragment.app.FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            o.DialogWrapper.wrapDialog(dialog, onCancelListener).show(fragmentManager, tag);
        } else {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ErrorDialogFragment.newInstance(dialog, onCancelListener).show(fragmentManager, tag);
        }
    }

    /**
     * Posts the system notification for errorCode with pendingIntent as its action. Code 18 posts
     * nothing and schedules a recheck instead. A null pendingIntent also posts nothing, and for
     * code 6 it logs an extra warning that points to the overload taking a ConnectionResult.
     */
    private void postNotification(Context context, int errorCode, PendingIntent pendingIntent) {
        String tag = "GoogleApiAvailability";
        String logMessage = String.format("GMS core API Availability. ConnectionResult=%s, tag=%s", new Object[]{errorCode, null});
        IllegalArgumentException trace = new IllegalArgumentException();
        Log.w(tag, logMessage, trace);
        if (errorCode == 18) {
            // Check again after two minutes while the services are being updated
            new o.ApiAvailabilityHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
            return;
        }
        if (pendingIntent == null) {
            if (errorCode == 6) {
                Log.w(tag, "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
            }
            return;
        }
        String title = ErrorStrings.getNotificationTitle(context, errorCode);
        String text = ErrorStrings.getNotificationText(context, errorCode);
        Resources resources = context.getResources();
        // requireNonNull fails at once with a NullPointerException if no notification service is
        // returned, before any builder work starts.
        Object service = context.getSystemService("notification");
        Objects.requireNonNull(service, "null reference");
        NotificationManager notificationManager = (NotificationManager)service;
        // A local-only, auto-cancelling notification whose big-text style shows the full message
        // when it is expanded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLocalOnly(true)
                .setAutoCancel(true).setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        // Wearables get the app's own icon. If the Play Store is absent on the watch, the intent
        // is exposed as an action button labelled to open on the phone; otherwise tapping the
        // notification fires it.
        boolean wearable = DeviceProperties.isWearable(context);
        if (wearable) {
            if (Build.VERSION.SDK_INT < 20) {
                throw new IllegalStateException();
            }
            builder.setSmallIcon(context.getApplicationInfo().icon).setPriority(2);
            boolean withoutStore = DeviceProperties.isWearableWithoutPlayStore(context);
            if (withoutStore) {
                builder.addAction(2131230851, resources.getString(ixvavik.adpmb.com.weareallpolice.R.string.common_open_on_phone), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            // On non-wearables the notification uses the system warning icon, a ticker, the
            // current time and the short text, and tapping it fires the intent.
            String ticker = resources.getString(ixvavik.adpmb.com.weareallpolice.R.string.common_google_play_services_notification_ticker);
            long now = System.currentTimeMillis();
            builder.setSmallIcon(android.R.drawable.stat_sys_warning).setTicker(ticker).setWhen(now).setContentIntent(pendingIntent).setContentText(text);
        }
        // On API 26 and later a notification needs a channel. The shared availability channel is
        // created if it is missing. If it exists but its name differs from the current channel
        // name, it is renamed and registered again; if the name matches, it is left untouched.
        if (Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT < 26) {
                throw new IllegalStateException();
            }
            synchronized (lock) {
            }
            NotificationChannel channel = notificationManager.getNotificationChannel("com.google.android.gms.availability");
            String channelName = ErrorStrings.getChannelName(context);
            if (channel == null) {
                channel = new NotificationChannel("com.google.android.gms.availability", channelName, 4);
                notificationManager.createNotificationChannel(channel);
            } else if (!channelName.contentEquals(channel.getName())) {
                channel.setName(channelName);
                notificationManager.createNotificationChannel(channel);
            }
            builder.setChannelId("com.google.android.gms.availability");
        }
        Notification notification = builder.build();
        int notificationId;
        // There are two fixed IDs. Codes 1, 2 and 3 share one ID and also reset
        // ServicesUtil.notificationCanceled to false, while every other code shares the other ID.
        // Because notify replaces any notification with the same ID, a new error in the same group
        // overwrites the earlier one instead of stacking.
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        } else {
            ServicesUtil.notificationCanceled.set(false);
            notificationId = 10436;
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * These overrides only delegate to AvailabilityBase, and they mark the methods final on this
     * class.
     */
    @Override
    public final Intent getResolutionIntent(Context context, int errorCode, String trackingCode) {
        return super.getResolutionIntent(context, errorCode, trackingCode);
    }

    @Override
    public final PendingIntent getResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return super.getResolutionPendingIntent(context, errorCode, requestCode);
    }

    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    /**
     * Returns the single instance, which is created eagerly when the class loads.
     */
    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isResolvable(int errorCode) {
        return super.isResolvable(errorCode);
    }

    @Override
    public final int checkAvailability(Context context) {
        return super.checkAvailability(context);
    }

    @Override
    public final int checkAvailability(Context context, int minVersion) {
        return super.checkAvailability(context, minVersion);
    }

    /**
     * Shows an error dialog whose button click goes through the given LifecycleHost. It returns
     * false without showing anything when createDialog yields null, which happens for code 0. The
     * resolution intent is requested with tracking code "d".
     */
    public final boolean showErrorDialog(Activity activity, LifecycleHost host, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Intent intent = this.getResolutionIntent(activity, errorCode, "d");
        ResolutionClickListener clickListener = ResolutionClickListener.forHost(host, intent, 2);
        Dialog dialog = ApiAvailability.createDialog(activity, errorCode, clickListener, onCancelListener);
        if (dialog == null) {
            return false;
        }
        ApiAvailability.showDialog(activity, dialog, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    /**
     * Works like showErrorDialog, except that the click listener is bound to the activity itself
     * together with requestCode.
     */
    public final boolean showErrorDialogForResult(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Intent intent = this.getResolutionIntent(activity, errorCode, "d");
        ResolutionClickListener clickListener = ResolutionClickListener.forActivity(activity, intent, requestCode);
        Dialog dialog = ApiAvailability.createDialog(activity, errorCode, clickListener, onCancelListener);
        if (dialog == null) {
            return false;
        }
        ApiAvailability.showDialog(activity, dialog, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    /**
     * Shows an indeterminate large spinner with the message for code 18, then returns the
     * already-shown dialog to the caller. Its positive button has empty text and no listener.
     */
    public final Dialog createUpdatingDialog(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        String message = ErrorStrings.getMessage(activity, 18);
        builder.setMessage((CharSequence)message);
        builder.setPositiveButton((CharSequence)"", (DialogInterface.OnClickListener)null);
        AlertDialog dialog = builder.create();
        ApiAvailability.showDialog(activity, dialog, "GooglePlayServicesUpdatingDialog", onCancelListener);
        return dialog;
    }

    /**
     * Builds the resolution PendingIntent with tracking code "n" and passes it on. When there is
     * no resolution intent, postNotification receives null and posts no notification.
     */
    public final void showErrorNotification(Context context, int errorCode) {
        String trackingCode = "n";
        Intent intent = this.getResolutionIntent(context, errorCode, trackingCode);
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = null;
        } else {
            // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT
            int flags = PendingIntent.FLAG_IMMUTABLE | 0x8000000;
            // Every call uses request code 0, so later calls reuse the same PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes its extras with the newest intent.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        }
        this.postNotification(context, errorCode, pendingIntent);
    }

    /**
     * Registers the receiver for package-added broadcasts, then checks whether
     * com.google.android.gms is available. If it is, the live receiver is returned. If it is not,
     * the callback fires once at once, the receiver is unregistered and null is returned, so
     * callers must handle null. Because registration comes before the check, an install that lands
     * in between still reaches the receiver.
     */
    public final PackageAddedReceiver registerPackageReceiver(Context context, PackageChangeCallback callback) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        PackageAddedReceiver receiver = new PackageAddedReceiver(callback);
        context.registerReceiver(receiver, intentFilter);
        receiver.attach(context);
        boolean available = ServicesUtil.isPackageAvailable(context, "com.google.android.gms");
        if (available) {
            return receiver;
        }
        callback.onPackageChanged();
        receiver.unregister();
        return null;
    }

    /**
     * Instant apps get no notification, and the method returns false. A failed result that carries
     * its own resolution uses it as is; otherwise a resolution is derived from the error code, and
     * if none exists the method returns false. ResolutionIntents.wrap puts the resolution and
     * requestCode into an activity intent. The method returns true once postNotification is
     * called, even when that posts nothing, as for code 18.
     */
    public final boolean notifyResolution(Context context, ConnectionResult status, int requestCode) {
        boolean instantApp = InstantApps.isInstantApp(context);
        if (instantApp) {
            return false;
        }
        PendingIntent resolution;
        if (status.getErrorCode() != 0 && status.getResolution() != null) {
            resolution = status.getResolution();
        } else {
            resolution = super.getResolutionPendingIntent(context, status.getErrorCode(), 0);
        }
        if (resolution == null) {
            return false;
        }
        int flags = PendingIntent.FLAG_IMMUTABLE | 0x8000000;
        this.postNotification(context, status.getErrorCode(),
                PendingIntent.getActivity(context, 0,
                ResolutionIntents.wrap(context, resolution, requestCode, true), flags));
        return true;
    }
}
