/*
 * RxJava scheduler that gives each worker a new thread made by a shared thread factory. The
 * priority for those threads is read once, when the class loads.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class ThreadScheduler extends Scheduler {
    private static final RxThreadFactory FACTORY;
    private ThreadFactory threadFactory;

    static {
        // Reads the system property "rx2.newthread-priority", defaulting to 5, and clamps it to
        // the range 1 to 10. For example, 12 becomes 10 and 0 becomes 1. A non-numeric value also
        // falls back to 5.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public ThreadScheduler() {
        this(FACTORY);
    }

    private ThreadScheduler(ThreadFactory factory) {
        this.threadFactory = factory;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Every call returns a new NewThreadWorker built on the stored factory, so each worker
        // gets its own thread.
        return new NewThreadWorker(this.threadFactory);
    }
}
