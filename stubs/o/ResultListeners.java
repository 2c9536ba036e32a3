// Stand-in for Play services location's result listener types (not served under these names).
package o;

public final class ResultListeners {
    private ResultListeners() {
    }

    public interface SettingsResultListener {
    }
}
