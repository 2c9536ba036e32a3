/*
 * Compare the device's API level against 26 (Android 8.0) and 30 (Android 11).
 */
package o;

import android.os.Build;

/**
 * SDK version checks.
 */
public final class SdkVersionChecks {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
