/*
 * Holds values of type T that can be offered, read and cleared.
 */
package o;

public interface ValueSource<T> {
    void clear();

    boolean offer(T t);

    boolean isEmpty();

    T get();
}
