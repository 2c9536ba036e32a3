package o;

/** Stand-in for Kotlin's one-argument function type. */
public interface UnaryFunction<T, R> {
    R invoke(T value);
}
