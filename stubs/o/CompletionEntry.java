/*
 * Runs the listener on the executor for every finished task, whatever its outcome.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' complete-listener entry of a task. */
final class CompletionEntry<TResult> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    CompletionEntry(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
