/*
 * Marker subtype of NamedValue that adds no members of its own.
 */
package o;

public interface NamedEntry extends NamedValue {
}
