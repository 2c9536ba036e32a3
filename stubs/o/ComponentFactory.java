// Stand-in for the factory of a Firebase component (not served under this package): makes the
// instance from what the container holds.
package o;

import java.util.Set;

public interface ComponentFactory {
    Object create(Container container);

    interface Container {
        <T> T get(Class<T> type);

        <T> Set<T> setOf(Class<T> type);
    }
}
