package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' success-continuation entry: runs only on success, else passes the failure or cancel on. */
final class SuccessTaskEntry<TResult, R> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final SuccessContinuation<TResult, R> continuation;
    private final TaskImpl<R> next;

    SuccessTaskEntry(Executor executor, SuccessContinuation<TResult, R> continuation, TaskImpl<R> next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            next.trySetCancelled();
        } else if (!task.isSuccessful()) {
            next.setException(task.getException());
        } else {
            executor.execute(() -> {
                try {
                    TaskListenerQueue.follow(next, continuation.then(task.getResult()));
                } catch (Exception e) {
                    // A CancellationException thrown by the continuation fails next here, while
                    // Play services cancels the next task instead.
                    next.setException(TaskListenerQueue.cause(e));
                }
            });
        }
    }
}
