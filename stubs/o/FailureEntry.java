/*
 * Hands a failed, not canceled, task's exception to the listener on its executor.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' failure-listener entry of a task. */
final class FailureEntry<TResult> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final OnFailureListener listener;

    FailureEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(() -> listener.onFailure(task.getException()));
        }
    }
}
