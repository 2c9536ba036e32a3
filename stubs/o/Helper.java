// Stand-in for AndroidX SQLite's open-helper type (SupportSQLiteOpenHelper) under the name the
// renamed Room code uses: the factory that makes a helper from a configuration.
package o;

import android.content.Context;

public interface Helper {
    interface Factory {
        Helper create(Config config);
    }

    interface Callback {
    }

    final class Config {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public Config(Context context, String name, Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }
    }
}
