// Stand-in for Play services' executor factory (not served): plain java.util.concurrent pools.
package app;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

final class ExecutorFactories {
    private static final ExecutorFactories INSTANCE = new ExecutorFactories();

    static ExecutorFactories get() {
        return INSTANCE;
    }

    ScheduledExecutorService newScheduledThreadPool(int size, ThreadFactory threadFactory, ExecutorOptions options) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(size, threadFactory));
    }
}
