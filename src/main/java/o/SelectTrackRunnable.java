/*
 * Runnable that passes a completed task's result to a relay's listener. Under the relay's lock, it
 * converts the result with ResultAdapter and calls onSuccess, but only when a listener is set.
 */
package o;

import com.google.android.gms.tasks.Task;

final class SelectTrackRunnable implements Runnable {
    final ResultRelay relay;
    final Task source;

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (ResultRelay.lock(this.relay)) {
            ResultRelay relay = this.relay;
            if (ResultRelay.listener(relay) != null) {
                // Task.getResult throws when the task has not succeeded, so this must run only
                // after source completes successfully.
                ResultRelay.listener(relay).onSuccess(ResultAdapter.adapt(this.source.getResult()));
            }
        }
    }

    SelectTrackRunnable(ResultRelay relay, Task source) {
        this.relay = relay;
        this.source = source;
    }
}
