package o;

import io.reactivex.Scheduler;

/**
 * RxJava 2's {@link Scheduler} under the name the compressor pipelines declare their scheduler
 * with: it hands each worker on to the served scheduler it is made with (e.g. Schedulers.io()).
 */
public class TaskScheduler extends Scheduler {
    private final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
