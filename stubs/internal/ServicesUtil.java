package internal;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Play services' availability utilities: whether the notification was cancelled, whether a package is installed and enabled. */
final class ServicesUtil {
    static final AtomicBoolean notificationCanceled = new AtomicBoolean();

    private ServicesUtil() {}

    static boolean isPackageAvailable(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
