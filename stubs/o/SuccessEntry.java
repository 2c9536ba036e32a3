package o;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' success-listener entry of a task. */
final class SuccessEntry<TResult> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final OnSuccessListener<? super TResult> listener;

    SuccessEntry(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            executor.execute(() -> listener.onSuccess(task.getResult()));
        }
    }
}
