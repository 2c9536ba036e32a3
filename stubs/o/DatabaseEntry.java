// Stand-in for the entry that o.ForwardingCallback wraps each written path in (its library type
// is not named in the tree).
package o;

public final class DatabaseEntry {
    public final DatabasePath path;

    public DatabaseEntry(DatabasePath path) {
        this.path = path;
    }
}
