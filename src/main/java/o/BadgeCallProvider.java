/*
 * Sets a launcher badge by calling the provider method "setAppBadgeCount" on a fixed content URI,
 * with the count in a Bundle; the component name goes unused.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public class BadgeCallProvider implements BadgeUpdater {

    private final Uri uri = Uri.parse("content://com.android.badge/badge");

    @Override
    public final void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", badgeCount);
        context.getContentResolver().call(uri, "setAppBadgeCount", (String)null, extras);
    }

    @Override
    public final List<String> getSupportedPackages() {
        // Only com.zui.launcher is reported, as an immutable one-element list.
        return Collections.singletonList("com.zui.launcher");
    }
}
