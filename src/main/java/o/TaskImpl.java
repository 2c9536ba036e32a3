/*
 * Implements a one-shot task whose state moves once from pending to a result, an exception or
 * cancellation, all guarded by one lock. The set and trySet methods record the outcome under the
 * lock, then flush the listener queue after releasing it. The listener and continuation methods
 * enqueue an entry and flush at once if the task is already complete, so entries added before or
 * after completion all go through the same queue. Readers such as getResult may only be called
 * after completion.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class TaskImpl<TResult> extends TaskBase<TResult> {
    private Exception exception;
    private boolean completed;
    /**
     * Volatile so isCanceled can read it without the lock; it is only ever set together with
     * completed.
     */
    private volatile boolean cancelled;
    private TResult result;
    private final Object lock = new Object();
    /**
     * Holds the listener and continuation entries; flush(this) hands them this task so they can
     * read its outcome.
     */
    private final TaskListenerQueue<TResult> notifier = new TaskListenerQueue();

    /**
     * Called with the lock held, after the completion check, so a pending task reports
     * incompleteness rather than cancellation.
     */
    private final void throwIfCancelled() {
        if (cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    /**
     * Preconditions.checkState throws IllegalStateException when the task has not completed yet.
     */
    private final void throwIfIncomplete() {
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    /**
     * A pending task returns here and keeps new entries queued until a set method flushes them;
     * the flush itself happens after the lock is released.
     */
    private final void notifyListeners() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        notifier.flush(this);
    }

    /**
     * Used by setResult and setException, so a second completion throws instead of returning false
     * as the trySet methods do.
     */
    private final void throwIfCompleted() {
        if (completed) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }

    /**
     * Checks run in order: incomplete throws IllegalStateException, cancelled throws
     * CancellationException, failure is wrapped in RuntimeExecutionException, and otherwise the
     * result is returned, which may be null.
     */
    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (lock) {
            throwIfIncomplete();
            throwIfCancelled();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            tResult = result;
        }
        return tResult;
    }

    /**
     * The null check runs before the lock, so a null argument throws even when the task is already
     * complete; otherwise it returns false and keeps the first outcome.
     */
    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.exception = exception;
        }
        notifier.flush(this);
        return true;
    }

    /**
     * A null result is accepted and counts as success.
     */
    public final boolean trySetResult(TResult tResult) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = tResult;
        }
        notifier.flush(this);
        return true;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            throwIfCompleted();
            completed = true;
            this.exception = exception;
        }
        notifier.flush(this);
    }

    /**
     * Sets both flags but leaves result and exception null, so getException returns null for a
     * cancelled task.
     */
    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
        }
        notifier.flush(this);
        return true;
    }

    @Override
    public final <TContinuationResult> TaskBase<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        // Without an executor, the continuation runs on the main thread.
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            // Example: a task completed through setResult(null) is successful, while a cancelled
            // or failed one is not.
            z = completed && !cancelled && exception == null;
        }
        return z;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (lock) {
            exception = this.exception;
        }
        return exception;
    }

    public final void setResult(TResult tResult) {
        synchronized (lock) {
            throwIfCompleted();
            completed = true;
            result = tResult;
        }
        notifier.flush(this);
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = completed;
        }
        return z;
    }

    @Override
    public final <TContinuationResult> TaskBase<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        // The returned task stays pending until the queued entry completes it; if this task is
        // already complete, the flush below handles the entry right away.
        TaskImpl taskImpl = new TaskImpl();
        notifier.add(new ContinueWithTaskEntry(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> TaskBase<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        notifier.add(new ContinueWithEntry(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> TaskBase<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        notifier.add(new SuccessTaskEntry(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final TaskBase<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Like the continueWith overload, this form defaults to the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        notifier.add(new CompletionEntry(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) {
        try {
            TResult tResult;
            synchronized (lock) {
                throwIfIncomplete();
                throwIfCancelled();
                // Example: with cls set to IOException.class, a stored IOException is thrown as
                // is, while a stored IllegalArgumentException is wrapped in
                // RuntimeExecutionException.
                if (cls.isInstance(exception)) {
                    throw cls.cast(exception);
                } else if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                } else {
                    tResult = result;
                }
            }
            return tResult;
        } catch (Throwable thrown) {
            // Every throwable, including those from the state checks, is rethrown unchanged;
            // sneakyThrow only lets the checked type X escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TaskBase<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        notifier.add(new CancelEntry(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final TaskBase<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        notifier.add(new FailureEntry(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final TaskBase<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        notifier.add(new ResultRelay(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final TaskBase<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        notifier.add(new CompletionEntry(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final boolean isCanceled() {
        // Reads the volatile flag without the lock, so it can be called at any time.
        return cancelled;
    }

    // Rethrows the throwable unchanged without a throws clause on the caller.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
