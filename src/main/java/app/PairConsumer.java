/*
 * Callback taking two values of independent types, returning nothing.
 */
package app;

public interface PairConsumer<T, U> {
    void accept(T t, U u);
}
