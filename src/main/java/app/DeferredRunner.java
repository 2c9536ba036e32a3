/*
 * Runs a pending action later, but calls perform on it only if its state still reports active at
 * the moment run executes.
 */
package app;

final class DeferredRunner implements Runnable {
    private final PendingAction target;

    @Override // java.lang.Runnable
    public final void run() {
        if (this.target.state.isActive()) {
            this.target.perform();
        }
    }

    DeferredRunner(PendingAction target) {
        this.target = target;
    }
}
