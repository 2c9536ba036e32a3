/*
 * On the executor, cancels next for a canceled task; otherwise completes next with the
 * continuation's result or its exception.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' continuation entry: completes the next task with what the continuation returns. */
final class ContinueWithEntry<TResult, R> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final Continuation<TResult, R> continuation;
    private final TaskImpl<R> next;

    ContinueWithEntry(Executor executor, Continuation<TResult, R> continuation, TaskImpl<R> next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        executor.execute(() -> {
            if (task.isCanceled()) {
                next.trySetCancelled();
                return;
            }
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(TaskListenerQueue.cause(e));
            }
        });
    }
}
