package o;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class EverythingBadger implements BadgeUpdater {

    @Override
    public final void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", componentName.getPackageName());
        contentValues.put("activity_name", componentName.getClassName());
        contentValues.put("count", badgeCount);
        // Each call inserts a new row; nothing here updates or deletes earlier rows for the same
        // component.
        context.getContentResolver().insert(Uri.parse("content://me.everything.badger/apps"), contentValues);
    }

    @Override
    public final List<String> getSupportedPackages() {
        return Arrays.asList("me.everything.launcher");
    }
}
