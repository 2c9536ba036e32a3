// Stand-in for the callback base class of the renamed WorkManager/Room fragment o.ForwardingCallback
// (its library type is not named in the tree): takes each written path.
package o;

public abstract class BaseCallback {
    public abstract void write(DatabasePath path);
}
