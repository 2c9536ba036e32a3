/*
 * Runs a wrapped Runnable after setting the current thread to priority 0, Android's default thread
 * priority.
 */
package o;

final class PriorityRunnable implements Runnable {
    private final Runnable delegate;

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }

    public PriorityRunnable(Runnable runnable, int i) {
        this.delegate = runnable;
    }
}
