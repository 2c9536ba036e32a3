/*
 * Binds straight through the given context and never uses the looper or the tag.
 */
package app;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Stand-in for Play services' service-binding supervisor: binds through the application context. */
final class ServiceBinderImpl extends ServiceBinder {
    private final Context context;

    ServiceBinderImpl(Context context, Looper looper) {
        this.context = context;
    }

    @Override
    protected void bindRequest(BindingConfig config, ServiceConnection connection, String tag) {
        context.bindService(config.toIntent(), connection, config.flags);
    }

    @Override
    protected boolean bindRequestWithExecutor(BindingConfig config, ServiceConnection connection, String tag, Executor executor) {
        return context.bindService(config.toIntent(), config.flags, executor, connection);
    }
}
