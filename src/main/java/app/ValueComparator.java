/*
 * Chooses between a locally available and a remotely available version of a named module. select
 * asks the supplied source for the local version first, then for the remote one with a true flag,
 * stores both in a new Selection and records the choice as -1 for local, 1 for remote or 0.
 */
package app;

import android.content.Context;
import o.ModuleLoader;

final class ValueComparator implements ModuleLoader.VersionSelector {
    // Picks the higher version, the local one on a tie; 0 when neither is available.
    @Override // app.ModuleLoader.VersionSelector
    public final ModuleLoader.VersionSelector.Selection select(Context context, String str, ModuleLoader.VersionSelector.VersionSource versions) {
        ModuleLoader.VersionSelector.Selection selection = new ModuleLoader.VersionSelector.Selection();
        int localVersion = versions.getLocalVersion(context, str);
        selection.localVersion = localVersion;
        int remoteVersion = versions.getRemoteVersion(context, str, true);
        selection.remoteVersion = remoteVersion;
        // Checked first because two zeros would otherwise pass the >= test and pick local; with
        // local 5 and remote 5 the choice is -1, with local 0 and remote 3 it is 1.
        if (localVersion == 0 && remoteVersion == 0) {
            selection.choice = 0;
        } else if (localVersion >= remoteVersion) {
            selection.choice = -1;
        } else {
            selection.choice = 1;
        }
        return selection;
    }
}
