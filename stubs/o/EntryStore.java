// Stand-in for Firebase installations' persisted store (not served under this package): the
// registration status an entry carries.
package o;

public final class EntryStore {
    private EntryStore() {
    }

    public enum Status {
        ATTEMPT_MIGRATION
    }
}
