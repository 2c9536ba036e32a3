package o;

import android.content.Context;

/** Stand-in for Play services' dynamite module loader: the policy that picks the local or the remote module version. */
public final class ModuleLoader {
    private ModuleLoader() {}

    public interface VersionSelector {
        Selection select(Context context, String moduleId, VersionSource versions);

        interface VersionSource {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /** The two versions seen and the choice made: -1 local, 1 remote, 0 none. */
        final class Selection {
            public int localVersion;
            public int remoteVersion;
            public int choice;
        }
    }

    public interface LoadPolicy extends VersionSelector {
    }
}
