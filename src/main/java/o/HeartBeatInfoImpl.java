/*
 * Decides which heartbeat kind to report for an SDK by asking a lazily obtained HeartBeatStorage
 * whether an SDK-specific and a global heartbeat are due at the current time. component()
 * registers the class with a dependency container, whose factory supplies a Context and the set of
 * HeartBeatConsumer instances to the constructor.
 */
package o;

import android.content.Context;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatInfoImpl implements HeartBeatInfo {
    /**
     * Every thread made by this factory gets the same fixed name.
     */
    private static final ThreadFactory threadFactory = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private final Executor executor;
    private final Set<HeartBeatConsumer> consumers;
    private LazyProvider<HeartBeatStorage> supplier;

    HeartBeatInfoImpl(Context context, Set<HeartBeatConsumer> set) {
        // Storage is fetched only on the first supplier.get(); the executor has no core threads
        // and at most one thread, which ends after 30 idle seconds, and its unbounded queue makes
        // tasks run one at a time.
        this(new LazyProvider(() -> HeartBeatStorage.getInstance(context)), set, new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    private HeartBeatInfoImpl(LazyProvider<HeartBeatStorage> supplier, Set<HeartBeatConsumer> set, Executor executor) {
        this.supplier = supplier;
        this.consumers = set;
        this.executor = executor;
    }

    @Override
    public final HeartBeatInfo.HeartBeat getHeartBeat(String sdkName) {
        // One timestamp is used for both checks so they judge the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        boolean shouldSendSdk = supplier.get().shouldSendSdkHeartBeat(sdkName, currentTimeMillis);
        boolean shouldSendGlobal = supplier.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        // If only the SDK heartbeat is due the result is SDK, if both are due COMBINED, if only
        // global GLOBAL, and if neither NONE.
        if (shouldSendSdk && shouldSendGlobal) {
            return HeartBeatInfo.HeartBeat.COMBINED;
        }
        if (shouldSendGlobal) {
            return HeartBeatInfo.HeartBeat.GLOBAL;
        }
        if (shouldSendSdk) {
            return HeartBeatInfo.HeartBeat.SDK;
        }
        return HeartBeatInfo.HeartBeat.NONE;
    }

    public static Component<HeartBeatInfo> component() {
        // Declares a Context dependency and a HeartBeatConsumer dependency, matching what the
        // factory below reads from the container.
        Component.Builder<HeartBeatInfo> builder = new Component.Builder(HeartBeatInfo.class, new Class[0], (byte) 0).add(new Dependency(Context.class, 1, 0)).add(new Dependency(HeartBeatConsumer.class, 2, 0));
        ComponentFactory factory = container -> new HeartBeatInfoImpl(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
        // The factory must be non-null and set before build is called.
        Objects.requireNonNull(factory, "Null factory");
        builder.factory = factory;
        return builder.build();
    }
}
