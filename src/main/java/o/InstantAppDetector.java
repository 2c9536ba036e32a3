/*
 * Reports whether the app runs as an instant app. The answer is cached per application context
 * under a class lock, so repeated calls skip the lookup.
 */
package o;

import android.content.Context;
import android.os.Build;

public class InstantAppDetector {
    private static Boolean cachedResult;
    private static Context cachedContext;

    public static boolean isInstantApp(Context context) {
        synchronized (InstantAppDetector.class) {
            Context appContext = context.getApplicationContext();
            // The cache hits only for the same application context object; a different one
            // recomputes the answer and replaces the cache.
            if (cachedContext != null && cachedResult != null && cachedContext == appContext) {
                return cachedResult.booleanValue();
            }
            cachedResult = null;
            if (Build.VERSION.SDK_INT >= 26) {
                cachedResult = Boolean.valueOf(appContext.getPackageManager().isInstantApp());
            } else {
                // Before API 26, an instant app is recognized by the presence of the instant apps runtime class.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedResult = Boolean.FALSE;
                }
            }
            cachedContext = appContext;
            return cachedResult.booleanValue();
        }
    }
}
