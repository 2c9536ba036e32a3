package internal;

import android.content.Context;
import ixvavik.adpmb.com.weareallpolice.R;

/** Stand-in for Play services' availability error texts, taken from the served play-services-base strings. */
final class ErrorStrings {
    private ErrorStrings() {}

    /**
     * Only codes 1, 2, 3 and 18 get their own texts, and every other code falls to the
     * unknown-issue text, where the library's error messages name more codes.
     */
    private static int[] ids(int code) { // text, title, button; 0 where there is none
        switch (code) {
            case 1: return new int[] {R.string.common_google_play_services_install_text, R.string.common_google_play_services_install_title, R.string.common_google_play_services_install_button};
            case 2: return new int[] {R.string.common_google_play_services_update_text, R.string.common_google_play_services_update_title, R.string.common_google_play_services_update_button};
            case 3: return new int[] {R.string.common_google_play_services_enable_text, R.string.common_google_play_services_enable_title, R.string.common_google_play_services_enable_button};
            case 18: return new int[] {R.string.common_google_play_services_updating_text, 0, 0};
            default: return new int[] {R.string.common_google_play_services_unknown_issue, 0, 0};
        }
    }

    private static String get(Context context, int id) {
        return id == 0 ? null : context.getString(id, context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    static String getMessage(Context context, int code) { return get(context, ids(code)[0]); }
    static String getTitle(Context context, int code) { return get(context, ids(code)[1]); }
    static String getButtonText(Context context, int code) { return get(context, ids(code)[2]); }
    static String getNotificationTitle(Context context, int code) {
        String title = getTitle(context, code);
        return title != null ? title : context.getString(R.string.common_google_play_services_notification_ticker);
    }
    static String getNotificationText(Context context, int code) { return getMessage(context, code); }
    static String getChannelName(Context context) { return context.getString(R.string.common_google_play_services_notification_channel_name); }
}
