/*
 * Holds the process-wide SharedComponent, initially a DefaultSharedComponent built with null, and
 * returns it through a volatile read.
 */
package o;

public final class SharedComponents {
    private static final SharedComponent DEFAULT = new DefaultSharedComponent(null);
    private static volatile SharedComponent INSTANCE = DEFAULT;

    public static SharedComponent getInstance() {
        return INSTANCE;
    }
}
