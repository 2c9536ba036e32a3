/*
 * Stateless SuppressionStrategy with a package-private constructor and an empty handler.
 */
package o;

final class NoOpSuppressionStrategy extends SuppressionStrategy {
    NoOpSuppressionStrategy() {
    }

    // Suppressed exceptions are ignored.
    @Override
    public final void addSuppressed(Throwable thrown, Throwable suppressed) {
    }
}
