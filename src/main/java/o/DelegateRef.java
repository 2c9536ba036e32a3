/*
 * Package-private holder that pairs a name with a QueryEntry and has no behavior.
 */
package o;

public final class DelegateRef {
    String name;
    QueryEntry query;
}
