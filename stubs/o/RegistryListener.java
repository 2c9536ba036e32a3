// Stand-in for the listener the tree's ListenerRegistry notifies.
package o;

public interface RegistryListener {
    void onNotify();
}
