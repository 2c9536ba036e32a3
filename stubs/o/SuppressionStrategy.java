package o;

import java.lang.reflect.InvocationTargetException;

/** Stand-in for Kotlin's platform implementations of adding a suppressed exception. */
public abstract class SuppressionStrategy {
    public void addSuppressed(Throwable thrown, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
        thrown.addSuppressed(suppressed);
    }
}
