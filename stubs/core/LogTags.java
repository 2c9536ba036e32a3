// Stand-in for WorkManager's log-tag helper (androidx.work.Logger.tagWithPrefix) under the name the
// renamed code uses: the tag for a class name.
package core;

public final class LogTags {
    private LogTags() {
    }

    public static String create(String name) {
        return name;
    }
}
