/*
 * Runs the continuation on the executor even when the task was canceled; next then follows the
 * task it returns.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' task-continuation entry: the next task follows the task the continuation returns. */
final class ContinueWithTaskEntry<TResult, R> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final Continuation<TResult, Task<R>> continuation;
    private final TaskImpl<R> next;

    ContinueWithTaskEntry(Executor executor, Continuation<TResult, Task<R>> continuation, TaskImpl<R> next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        executor.execute(() -> {
            try {
                TaskListenerQueue.follow(next, continuation.then(task));
            } catch (Exception e) {
                next.setException(TaskListenerQueue.cause(e));
            }
        });
    }
}
