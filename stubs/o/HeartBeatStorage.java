// Stand-in for Firebase's heartbeat storage (not served under this package): keeps, in the app's
// preferences, when each heartbeat was last sent, and lets one through a day per SDK and one a
// day overall.
package o;

import android.content.Context;
import android.content.SharedPreferences;

final class HeartBeatStorage {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static HeartBeatStorage instance;
    private final SharedPreferences prefs;

    private HeartBeatStorage(Context context) {
        prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    static synchronized HeartBeatStorage getInstance(Context context) {
        if (instance == null) {
            instance = new HeartBeatStorage(context.getApplicationContext());
        }
        return instance;
    }

    synchronized boolean shouldSendSdkHeartBeat(String sdkName, long millis) {
        return due(sdkName, millis);
    }

    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return due("fire-global", millis);
    }

    private boolean due(String key, long millis) {
        if (prefs.contains(key) && millis - prefs.getLong(key, 0L) < DAY_MILLIS) {
            return false;
        }
        prefs.edit().putLong(key, millis).apply();
        return true;
    }
}
