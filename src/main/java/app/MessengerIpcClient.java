/*
 * Keeps one process-wide client that wraps Bundle payloads in numbered requests, queues them on a
 * Connection and returns each request's Task. IDs come from a synchronized counter starting at 1,
 * and enqueue is also synchronized, so offering a request and replacing the current Connection
 * happen under the same lock. A refused request gets a fresh Connection that replaces the old one.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;
import o.NamedThreadFactory;

public final class MessengerIpcClient {
    private static MessengerIpcClient instance = null;

    private Connection queue = new Connection(this);
    private int nextRequestId = 1;
    final ScheduledExecutorService executor;
    final Context appContext;

    /**
     * Built on the first call with a one-thread scheduled pool; later calls ignore their context
     * argument.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, ExecutorFactories.get().newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"), ExecutorOptions.DEFAULT));
        }
        return instance;
    }

    private MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Holds the application context rather than the passed one, since the static instance
        // outlives any caller.
        this.appContext = context.getApplicationContext();
    }

    public final Task<Void> sendVoid(int type, Bundle bundle) {
        return enqueue(new OneWayRequest(generateId(), 2, bundle));
    }

    public final Task<Bundle> sendBundle(int type, Bundle bundle) {
        return enqueue(new BundleIpcRequest(generateId(), 1, bundle));
    }

    private final synchronized <T> Task<T> enqueue(Request<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String value = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(String.valueOf(value).length() + 9).append("Queueing ").append(value).toString());
        }
        // The current connection refused the request, so start a fresh one for it.
        if (!this.queue.offer(request)) {
            this.queue = new Connection(this);
            this.queue.offer(request);
        }
        return request.taskSource.getTask();
    }

    private final synchronized int generateId() {
        int i;
        i = this.nextRequestId;
        this.nextRequestId = i + 1;
        return i;
    }
}
