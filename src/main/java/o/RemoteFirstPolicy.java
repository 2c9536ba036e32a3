/*
 * Chooses where to load a module from by version. The remote version is queried first, and the
 * local one is queried only when the remote version is 0.
 */
package o;

import android.content.Context;

final class RemoteFirstPolicy implements ModuleLoader.LoadPolicy {
    RemoteFirstPolicy() {
    }

    // Picks the remote module when one is available, otherwise falls back to the local one.
    @Override
    public final ModuleLoader.LoadPolicy.Selection select(Context context, String moduleId, ModuleLoader.LoadPolicy.VersionSource versionSource) {
        ModuleLoader.LoadPolicy.Selection selection = new ModuleLoader.LoadPolicy.Selection();
        selection.remoteVersion = versionSource.getRemoteVersion(context, moduleId, true);
        if (selection.remoteVersion != 0) {
            // Choice 1 marks the remote source, and localVersion is left unqueried in this branch.
            selection.choice = 1;
        } else {
            selection.localVersion = versionSource.getLocalVersion(context, moduleId);
            if (selection.localVersion != 0) {
                // Example: remote 0 and local 5 gives choice -1; if both are 0, choice keeps
                // whatever value Selection starts with.
                selection.choice = -1;
            }
        }
        return selection;
    }
}
