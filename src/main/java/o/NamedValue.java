/*
 * Read-only pairing of a name with a string value.
 */
package o;

public interface NamedValue {
    String getName();
    String getValue();
}
