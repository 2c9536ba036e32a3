/*
 * Calls onCanceled on the executor only when the finished task was canceled.
 */
package o;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' cancel-listener entry of a task. */
final class CancelEntry<TResult> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final OnCanceledListener listener;

    CancelEntry(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            executor.execute(listener::onCanceled);
        }
    }
}
