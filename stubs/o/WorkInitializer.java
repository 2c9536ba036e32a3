// Stand-in for Google datatransport's work initializer (not served): the executor that its
// start-up task (o.InitializerTask) runs on.
package o;

import java.util.concurrent.Executor;

public final class WorkInitializer {
    public final Executor executor;

    public WorkInitializer(Executor executor) {
        this.executor = executor;
    }
}
