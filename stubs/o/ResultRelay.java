package o;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Stand-in for Play services' success-listener entry of a task; its runnable (SelectTrackRunnable) hands the result on under the entry's lock. */
final class ResultRelay<TResult> implements TaskListenerQueue.Entry<TResult> {
    private final Executor executor;
    private final Object lock = new Object();
    private final OnSuccessListener<? super TResult> listener;

    ResultRelay(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            executor.execute(new SelectTrackRunnable(this, task));
        }
    }

    static Object lock(ResultRelay<?> relay) {
        return relay.lock;
    }

    static <T> OnSuccessListener<? super T> listener(ResultRelay<T> relay) {
        return relay.listener;
    }
}
