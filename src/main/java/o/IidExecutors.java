/*
 * Supplies executors. One is a single-thread pool that runs queued work in order. The other runs
 * each command right away on the thread that calls it.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class IidExecutors {
    private static final Executor DIRECT_EXECUTOR = new Executor() {
        public final void execute(Runnable command) {
            command.run();
        }
    };
    public static ExecutorService newExecutorService() {
        // Core size 0, maximum 1 and an unbounded queue: tasks run one at a time on at most one
        // thread, which exits after 30 idle seconds.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
    }

    static Executor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
