/*
 * Lazily reads the app's manifest meta-data once under a lock, saving an app id string and setting
 * a fixed version number. read triggers that load and returns the number, which stays 0 if the
 * bundle is absent or the lookup fails.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class MetadataValueReader {
    private static final Object LOCK = new Object();
    private static String appId;
    private static int cachedVersion;
    private static boolean loaded;

    // Reads the manifest meta-data only once per process.
    private static void loadMetadata(Context context) {
        synchronized (LOCK) {
            if (!loaded) {
                // Set before the lookup, so a missing bundle or failed lookup is never retried.
                loaded = true;
                String packageName = context.getPackageName();
                PackageManagerWrapper wrapper = Wrappers.packageManager(context);
                try {
                    Bundle bundle = wrapper.getApplicationInfo(packageName, 128).metaData;
                    if (bundle == null) {
                        return;
                    }
                    appId = bundle.getString("com.google.app.id");
                    // Reached whenever a bundle exists, even without the key, leaving appId null.
                    cachedVersion = 12451000;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.wtf("MetadataValueReader", "This should never happen.", e);
                }
            }
        }
    }

    public static int read(Context context) {
        loadMetadata(context);
        return cachedVersion;
    }
}
