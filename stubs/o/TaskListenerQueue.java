package o;

import com.google.android.gms.tasks.Task;
import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Play services' queue of task listeners: each is told once, when the task has completed. */
final class TaskListenerQueue<TResult> {
    interface Entry<TResult> {
        void onComplete(Task<TResult> task);
    }

    private final Queue<Entry<TResult>> entries = new ArrayDeque<>();

    void add(Entry<TResult> entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    void flush(Task<TResult> task) {
        while (true) {
            Entry<TResult> entry;
            synchronized (entries) {
                entry = entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onComplete(task);
        }
    }

    /** Completes next as the given task completed. */
    static <R> void complete(TaskImpl<R> next, Task<R> task) {
        if (task.isCanceled()) {
            next.trySetCancelled();
        } else if (task.isSuccessful()) {
            next.setResult(task.getResult());
        } else {
            next.setException(task.getException());
        }
    }

    /** Completes next as the task that a continuation returned completes. */
    static <R> void follow(TaskImpl<R> next, Task<R> task) {
        if (task == null) {
            next.setException(new NullPointerException("Continuation returned null"));
        } else {
            task.addOnCompleteListener(Runnable::run, t -> complete(next, t));
        }
    }

    /** The exception a continuation threw, unwrapped from RuntimeExecutionException. */
    static Exception cause(Exception e) {
        return e instanceof com.google.android.gms.tasks.RuntimeExecutionException && e.getCause() instanceof Exception
                ? (Exception) e.getCause() : e;
    }
}
