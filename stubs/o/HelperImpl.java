// Stand-in for AndroidX SQLite's framework open helper (FrameworkSQLiteOpenHelper) under the
// name the renamed Room code uses: keeps what o.TypeFactory builds it from.
package o;

import android.content.Context;

final class HelperImpl implements Helper {
    final Context context;
    final String name;
    final Helper.Callback callback;
    final boolean useNoBackupDirectory;
    final boolean allowDataLossOnRecovery;

    HelperImpl(Context context, String name, Helper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
