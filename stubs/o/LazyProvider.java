// Stand-in for Firebase's lazy provider (not served under this package): makes its value on the
// first get() and keeps it.
package o;

import java.util.function.Supplier;

final class LazyProvider<T> {
    private final Supplier<T> supplier;
    private volatile T value;

    LazyProvider(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                }
            }
        }
        return value;
    }
}
