package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Sets the launcher's badge count for the app through the badge updater that supports the default
 * home screen. A launcher that no updater supports shows no badge.
 */
public class BadgeHelper {
    private static final List<BadgeUpdater> UPDATERS = Arrays.asList(new EverythingBadger(), new BadgeCallProvider());

    /** Returns true when an updater applied the count. */
    public static boolean setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ResolveInfo home = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        if (launch == null || launch.getComponent() == null || home == null || home.activityInfo == null) {
            return false;
        }
        for (BadgeUpdater updater : UPDATERS) {
            if (updater.getSupportedPackages().contains(home.activityInfo.packageName)) {
                try {
                    updater.applyBadgeCount(context, launch.getComponent(), Math.max(count, 0));
                    return true;
                } catch (BadgeException | RuntimeException e) {
                    return false;
                }
            }
        }
        return false;
    }
}
