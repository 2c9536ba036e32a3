/*
 * Adapts an ordinary Android bound service to the ServiceApi.Client contract. It binds either to
 * an explicit component or to a package plus action. Its state (the connecting flag and the
 * binder) is read and changed only on the thread of the handler's looper: connect, disconnect and
 * the two status checks throw when called from anywhere else, and the system's ServiceConnection
 * callbacks post their updates to that handler. After connect binds, the client stays connecting
 * until onServiceConnected stores the binder and notifies the connection callbacks, while
 * onServiceDisconnected clears it and reports a suspension. Sign-in, account, scope, version and
 * feature members give fixed empty, zero or false answers.
 */
package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class BoundServiceClient implements ServiceApi.Client, ServiceConnection {

    private String packageName;

    /**
     * Told when bindService refuses the bind, so the connecting callbacks never fire.
     */
    private o.ClientStateListener failureListener;

    private Context context;

    private IBinder binder;

    /**
     * Set only by disconnect(String); stays null if the client was only ever disconnected without
     * a message.
     */
    private String lastDisconnectMessage;

    private String tag;

    /**
     * True from a successful bindService call until either connection callback runs or disconnect
     * is called.
     */
    private boolean connecting;

    private ComponentName componentName;

    /**
     * Its looper's thread is the only one allowed to touch connecting and binder.
     */
    private Handler handler;

    /**
     * Receives onConnected with an empty Bundle and onConnectionSuspended, always on the handler
     * thread.
     */
    private common.ConnectionCallbacks listener;

    private String action;

    public BoundServiceClient(Context context, Looper looper, String action, String packageName, ComponentName componentName, common.ConnectionCallbacks listener, o.ClientStateListener failureListener) {
        this.context = context;
        // Every posted connection callback runs on this looper, which ties it to the thread checks
        // below.
        this.handler = new Handler(looper);
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
    }

    @Override
    public final void onUserSignOut(o.ClientCallbacks.ServiceListener callback) {
    }

    @Override
    public final void getRemoteService(AccountAccessor accessor, Set<Scope> set) {
    }

    @Override
    public final Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @Override
    public final boolean isConnecting() {
        // A wrong-thread call fails fast instead of reading a flag another thread may be writing.
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        return this.connecting;
    }

    @Override
    public final boolean isConnected() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        // A non-null binder is the only sign of a live connection; connecting alone does not
        // count.
        return this.binder != null;
    }

    @Override
    public final String getLastDisconnectMessage() {
        return this.lastDisconnectMessage;
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }

    @Override
    public final Intent getSignInIntent() {
        return new Intent();
    }

    @Override
    public final boolean requiresAccount() {
        return false;
    }

    public final void setTag(String str) {
        this.tag = str;
    }

    @Override
    public final String getServicePackageName() {
        // An explicit package name wins; otherwise the component's package is used, and
        // requireNonNull throws a NullPointerException if neither was given.
        String str = this.packageName;
        if (str != null) {
            return str;
        }
        Objects.requireNonNull(this.componentName, "null reference");
        return this.componentName.getPackageName();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        // The system calls this on the main thread, so the state change is posted to keep all
        // writes on the handler thread.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                BoundServiceClient.this.connecting = false;
                BoundServiceClient.this.binder = iBinder;
                BoundServiceClient.this.listener.onConnected(new Bundle());
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the binder is dropped here; binding is not undone, so Android may reconnect and
        // call onServiceConnected again.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                BoundServiceClient.this.connecting = false;
                BoundServiceClient.this.binder = null;
                BoundServiceClient.this.listener.onConnectionSuspended(1);
            }
        });
    }

    @Override
    public final int getMinimumVersion() {
        return 0;
    }

    @Override
    public final void disconnect() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        // Android's unbindService throws IllegalArgumentException when this connection is not
        // bound, so disconnect also works before connect or after a failed bind.
        try {
            this.context.unbindService(this);
        } catch (IllegalArgumentException unused) {
        }
        this.connecting = false;
        this.binder = null;
    }

    @Override
    public final void connect(o.ClientCallbacks.ConnectionListener progress) {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        // Rebinding while connected first drops the old binding, recording a disconnect message;
        // any error from that is ignored so the new bind still goes ahead.
        if (isConnected()) {
            try {
                disconnect("connect() called when already connected");
            } catch (Exception unused) {
            }
        }
        try {
            Intent intent = new Intent();
            // An explicit component takes priority; package and action are used only when no
            // component was given.
            if (this.componentName != null) {
                intent.setComponent(this.componentName);
            } else {
                intent.setPackage(this.packageName).setAction(this.action);
            }
            // The client stays "connecting" until the bound service reports back.
            this.connecting = this.context.bindService(intent, this, GmsClientSupervisor.getDefaultBindFlags());
        } catch (SecurityException e) {
            // State is reset before rethrowing so the client does not look connecting after a bind
            // that was denied.
            this.connecting = false;
            this.binder = null;
            throw e;
        }
        // bindService returned false, so no callback will arrive; the failure listener is told
        // right away.
        if (!this.connecting) {
            this.binder = null;
            this.failureListener.onConnectionFailed(new ConnectionResult(16));
        }
    }

    @Override
    public final void disconnect(String str) {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        // The message is stored before disconnecting so getLastDisconnectMessage can explain the
        // most recent disconnect.
        this.lastDisconnectMessage = str;
        disconnect();
    }

    @Override
    public final Feature[] getFeatures() {
        return new Feature[0];
    }
}
