/*
 * Helper.Factory that runs Validator.checkNotNull on the config and builds a HelperImpl from its
 * context, name, callback, no-backup-directory and data-loss-on-recovery settings.
 */
package o;

import android.content.Context;

public final class TypeFactory implements Helper.Factory {
    @Override
    public final Helper create(Helper.Config config) {
        Validator.checkNotNull(config, "");
        Context context = config.context;
        String name = config.name;
        Helper.Callback callback = config.callback;
        boolean useNoBackupDirectory = config.useNoBackupDirectory;
        boolean allowDataLossOnRecovery = config.allowDataLossOnRecovery;
        return new HelperImpl(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
