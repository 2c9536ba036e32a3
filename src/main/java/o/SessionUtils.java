package o;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Writes the app's values into the default SharedPreferences, where the screens read them. The
 * one write is spelled in several ways by the screens.
 */
public class SessionUtils {

    public static void put(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void saveValue(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void savePreference(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void save(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void putValue(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void setValue(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void setPref(String key, String value, Context context) {
        put(key, value, context);
    }

    public static void putString(String key, String value, Context context) {
        put(key, value, context);
    }

    /** Stored as text: the screens read these counts (BADGECOUNT) with getString. */
    public static void putInt(String key, int value, Context context) {
        put(key, String.valueOf(value), context);
    }

    public static void saveInt(String key, int value, Context context) {
        putInt(key, value, context);
    }

    public static void saveLong(String key, long value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    /** An ended session: the stored identity and token are cleared and the login screen opens. */
    public static void handleSessionExpired(Context context) {
        put("RID", null, context);
        put("RNAME", null, context);
        put("ATOKEN", null, context);
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
