package o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Lazily created singleton holding a set of {@link RegistryEntry} instances.
 */
public class SharedListenerRegistry {

    /**
     * Entries returned by {@link SharedListenerRegistry#getListeners()}.
     */
    private final Set<RegistryEntry> listeners = new HashSet<>();

    SharedListenerRegistry() {
    }

    /**
     * Returns an unmodifiable view of the current listeners set.
     */
    final Set<RegistryEntry> getListeners() {
        // The lock only covers creating the wrapper. The returned view still reads the live set,
        // so callers see later changes.
        synchronized (listeners) {
            return Collections.unmodifiableSet(listeners);
        }
    }

    /**
     * Returns the instance of {@link SharedListenerRegistry}, creating one if needed (double-checked locking).
     */
    public static SharedListenerRegistry getInstance() {
        SharedListenerRegistry r = instance;
        if (r == null) { // first check
            synchronized (SharedListenerRegistry.class) {
                r = instance;
                if (r == null) { // double check
                    instance = r = new SharedListenerRegistry();
                }
            }
        }
        return r;
    }

    /**
     * Volatile so that the unlocked first read in getInstance never sees a partly constructed
     * registry.
     */
    private static volatile SharedListenerRegistry instance;
}
