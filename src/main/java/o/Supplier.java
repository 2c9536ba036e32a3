/*
 * Single-method interface whose invoke returns a value of type R.
 */
package o;

public interface Supplier<R> {
    R invoke();
}
