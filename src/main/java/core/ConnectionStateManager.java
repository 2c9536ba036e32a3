/*
 * Coordinates one logical connection across several API clients by delegating every public call to
 * a swappable state object that moves between IdleState, ConnectingState and ActiveState.
 * Connection callbacks and state transitions run under the shared lock, and each transition calls
 * begin() on the new state and then signals the condition. Callbacks and runtime exceptions are
 * handed to a handler on the supplied looper instead of being run inline.
 */
package core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionStateManager implements ConnectionManager,ConnectionEvents {



    int pendingOperations;


    /**
     * Per-client connection outcomes; cleared only when the current state accepts a disconnect.
     */
    final Map<ApiDescriptor.ClientKey<?>, ConnectionOutcome> connectionResults;

    private ConnectionOutcome connectionResult;

    private final Context context;

    final Map<ApiDescriptor.ClientKey<?>, ApiDescriptor.Client> clientCallbacks;

    private final StateHandler handler;

    final ConnectionListener listener;
    final Map<ApiDescriptor<?>, Boolean> clientStatus;
    final ApiDescriptor.ClientBuilder<? extends ConnectedClient, ClientOptions> clientBuilder;

    final ClientRegistrar registrar;
    private final Lock lock;

    private final ConnectionSettings clientSettings;

    final ClientHost callbacks;
    /**
     * Each CallbackBinding is bound before the handler, condition and state are assigned, so a
     * binding must not call back into this manager during bind().
     */
    public ConnectionStateManager(Context context, ClientHost host, Lock lock, Looper looper, ConnectionSettings clientSettings, Map<ApiDescriptor.ClientKey<?>, ApiDescriptor.Client> clientCallbacks, ConnectionListener listener, Map<ApiDescriptor<?>, Boolean> clientStatus, ApiDescriptor.ClientBuilder<? extends ConnectedClient, ClientOptions> clientBuilder, ArrayList<CallbackBinding> arrayList, ClientRegistrar registrar) {


        this.connectionResults = new HashMap<>();

        this.connectionResult = null;
        this.context = context;
        this.lock = lock;

        this.clientSettings = clientSettings;
        this.clientCallbacks = clientCallbacks;
        this.listener = listener;
        this.clientStatus = clientStatus;

        this.clientBuilder = clientBuilder;
        this.callbacks = host;
        this.registrar = registrar;


        int count = arrayList.size();

        for (int i = 0; i < count; i++) {
            arrayList.get(i).bind(this);
        }

        this.handler = new StateHandler(this, looper);

        this.condition = lock.newCondition();
        // Every manager starts idle; nothing connects until connect() is called.
        this.state = new IdleState(this);
    }

    /**
     * Volatile because enqueue, execute, connect, maintain and isActive read it without the lock;
     * the three transition methods replace it only while holding the lock.
     */
    @NotOnlyInitialized
    private volatile ConnectionState state;

    static Lock getLock(ConnectionStateManager manager) {
        return manager.lock;
    }


    @Override
    public final <A extends ApiDescriptor.BaseClient, R extends OperationResult, T extends OperationHolder.Operation<R, A>> T enqueue(T t) {
        // Each operation is prepared before the current state sees it, and the caller gets back
        // the same instance it passed in.
        t.prepare();
        this.state.enqueue(t);
        return t;
    }

    @Override
    public final void disconnect() {
        // The stored outcomes are dropped only when the state returns true, so a refused
        // disconnect keeps them.
        if (this.state.disconnect()) {

            this.connectionResults.clear();
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Nested client dumps are indented two spaces further, for example a prefix of two spaces
        // becomes four.
        String concat = String.valueOf(str).concat("  ");
        printWriter.append(str).append("mState=").println(this.state);

        for (ApiDescriptor<?> api :
                this.clientStatus.keySet()
        ) {
            printWriter.append(str).append(api.getName()).println(":");
            // Every API listed in clientStatus is expected to have a client registered under its
            // client key.
            Checks.notNull(this.clientCallbacks.get(api.getClientKey())).dump(concat, fileDescriptor, printWriter, strArr);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult, ApiDescriptor<?> api, boolean z) {
        this.lock.lock();
        try {
            this.state.onConnectionFailed(connectionResult, api, z);
        } finally {
            this.lock.unlock();
        }

    }



    final void postCallback(StateCallback stateCallback) {
        // Uses what = 1 to queue the callback on the looper thread.
        Message obtainMessage = this.handler.obtainMessage(1, stateCallback);
        this.handler.sendMessage(obtainMessage);
    }


    @Override
    public final <A extends ApiDescriptor.BaseClient, T extends OperationHolder.Operation<? extends OperationResult, A>> T execute(T t) {
        t.prepare();
        return this.state.execute(t);
    }

    @Override
    public final void maintain() {
        // Does nothing unless the manager is currently active.
        if (this.state instanceof ActiveState) {
            ((ActiveState) this.state).maintain();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.lock.lock();
        try {
            this.state.restoreState(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void connect() {
        this.state.connect();
    }

    final void transitionToConnecting() {
        this.lock.lock();
        try {
            this.state = new ConnectingState(this, this.listener, this.clientStatus, this.clientSettings, this.clientBuilder, this.lock, this.context);
            this.state.begin();
            // Wakes every thread waiting on the condition so it can re-read the new state.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    final void transitionToDisconnected() {
        this.lock.lock();
        try {
            // The host is refreshed before the ActiveState is installed and started.
            this.callbacks.refresh();
            this.state = new ActiveState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    final void reportException(RuntimeException runtimeException) {
        // Uses what = 2, so exceptions travel through the same handler as callbacks but stay
        // distinct from them.
        Message obtainMessage = this.handler.obtainMessage(2, runtimeException);
        this.handler.sendMessage(obtainMessage);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.lock.lock();
        try {
            this.state.onSuspended(i);
        } finally {
            this.lock.unlock();
        }

    }

    final void setConnectionResult(ConnectionOutcome connectionResult) {
        this.lock.lock();
        try {
            // Stores the outcome and then returns to IdleState, so a later connect() starts from
            // idle again.
            this.connectionResult = connectionResult;
            this.state = new IdleState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Created from the manager's lock, so a thread must hold that lock to await or signal it.
     */
    private final Condition condition;

    @Override
    public final boolean isActive() {
        return this.state instanceof ActiveState;
    }

    static ConnectionState getState(ConnectionStateManager manager) {
        return manager.state;
    }
}
