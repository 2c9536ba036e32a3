/*
 * Receives a single value of type T through onResult.
 */
package app;

public interface ResultCallback<T> {
    void onResult(final T result);
}
