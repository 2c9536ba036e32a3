package o;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Interface definition for a badge updater.
 */
public interface BadgeUpdater {

    /**
     * Sets the badge count shown for the given component.
     *
     * @param context       the context.
     * @param componentName the component to badge.
     * @param badgeCount    the count to show.
     *
     * @throws BadgeException an exception whilst setting a badge count.
     */
    public void applyBadgeCount(Context context,
                                ComponentName componentName,
                                int badgeCount) throws BadgeException;

    /**
     * @return a List<String> of packages from supported launchers.
     */
    public List<String> getSupportedPackages();

}
