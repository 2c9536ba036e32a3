// Stand-in for the listener that o.ForwardingCallback hands each written entry to (its library
// type is not named in the tree).
package o;

public interface Listener {
    void write(DatabaseEntry entry);
}
