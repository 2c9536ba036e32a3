/*
 * Process-wide factory for binding to services. One lock guards two lazily created singletons: a
 * started HandlerThread and the ServiceBinderImpl instance. bind packs its arguments into a
 * BindingConfig for the subclass's bindRequest.
 */
package app;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ServiceBinder {
    static HandlerThread handlerThread;
    private static ServiceBinderImpl instance;
    private static final Object LOCK = new Object();
    private static int version = 4225;
    private static boolean useHandlerThreadLooper = false;

    public static int getVersion() {
        return version;
    }

    public static HandlerThread getHandlerThread() {
        // The first call creates and starts the thread, and later calls get that same started
        // thread.
        synchronized (LOCK) {
            HandlerThread handlerThread2 = handlerThread;
            if (handlerThread2 != null) {
                return handlerThread2;
            }
            HandlerThread handlerThread3 = new HandlerThread("GoogleApiHandler", 9);
            handlerThread = handlerThread3;
            handlerThread3.start();
            return handlerThread;
        }
    }

    public static ServiceBinder getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Keeps the application context rather than the caller's. The looper is the main
                // looper unless useHandlerThreadLooper is set, in which case the shared handler
                // thread's looper is used.
                instance = new ServiceBinderImpl(context.getApplicationContext(), !useHandlerThreadLooper ? context.getMainLooper() : ServiceBinder.getHandlerThread().getLooper());
            }
        }
        return instance;
    }

    protected abstract void bindRequest(BindingConfig bindingConfig, ServiceConnection serviceConnection, String str);

    protected abstract boolean bindRequestWithExecutor(BindingConfig bindingConfig, ServiceConnection serviceConnection, String str, Executor executor);

    public final void bind(String str, String str2, int i, ServiceConnection serviceConnection, String str3, boolean z) {
        // Builds the config from the first two strings, the int and the flag. The connection and
        // the third string go to bindRequest separately.
        bindRequest(new BindingConfig(str, str2, i, z), serviceConnection, str3);
    }
}
