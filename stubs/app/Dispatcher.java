// Stand-in for the dispatcher whose entries the tree's ReadyEntryCallback runs: an entry tells
// whether it is ready and names the dispatcher it belongs to.
package app;

public interface Dispatcher {
    void dispatch();

    abstract class Entry {
        public Dispatcher owner;

        public abstract boolean isReady();
    }
}
