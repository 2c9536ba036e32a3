package o;

import io.reactivex.schedulers.Schedulers;

/** RxJava 2's io scheduler under the name the compressor pipelines take it from. */
public final class WorkerPool {
    private WorkerPool() {
    }

    public static TaskScheduler io() {
        return new TaskScheduler(Schedulers.io());
    }
}
