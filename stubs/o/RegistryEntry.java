// Stand-in for Firebase's library-version entry (not served under this package): an SDK name and
// its version. SharedListenerRegistry holds entries of this type too.
package o;

public final class RegistryEntry {
    final String name;
    final String version;

    RegistryEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
