/*
 * Deprecated interface declaring a single method that returns a name string.
 */
package o;

@Deprecated
public interface NamedSupplier {
    String getName();
}
