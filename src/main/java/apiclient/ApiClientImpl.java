/*
 * Coordinates a client that works with a set of API clients: calls made before a connection object
 * exists wait in a work queue, and later calls go to the connection that the sign-in mode selects.
 * connect() settles the sign-in mode, setSignInMode builds a CompositeConnection or an
 * ApiConnectionImpl the first time it runs, and startConnection enables callbacks and starts that
 * connection. Connection events come back through onConnectionSuspended, onConnectionFailed and
 * onSaveState, which pass them on to the CallbackDispatcher. A suspension with cause 1 starts a
 * resuming state that delayed handler messages and stopResuming later end. enqueue, execute,
 * connect, disconnect and the transform methods touch the queue, the connection and the transform
 * set only while holding lock.
 */
package apiclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class ApiClientImpl extends ApiClient implements ConnectionEventListener {
    /**
     * Update listener registered on the first resumable suspension when not package side;
     * stopResuming unregisters it and sets it back to null.
     */
    ListenerRegistration listenerRegistration;
    /**
     * Volatile because onConnectionFailed and onConnectionSuspended read it without taking lock,
     * while the static reconnect helpers read it under lock.
     */
    volatile boolean resuming;
    final Lock lock;
    /**
     * Holds calls passed to enqueue while connection is null; onSaveState drains it through
     * execute, execute fails it while resuming, and disconnect cancels and clears it.
     */
    final Queue<ApiMethods.ApiMethod<?, ?>> workQueue;
    /**
     * Calls that onConnectionSuspended forces to fail; execute adds calls here when it fails them
     * during resuming, and disconnect releases them.
     */
    final UnconsumedApiCalls unconsumedApiCalls;
    final Map<Api<?>, Boolean> apis;
    /**
     * Created on the first addPendingTransform; null means no transform was ever added.
     */
    Set<PendingTransform> pendingTransforms;
    Set<Scope> scopes;
    final Map<Api.ClientKey<?>, Api.Client> clients;
    private final ArrayList<ClientCallbacks> clientCallbacks;
    private final Context context;
    private final Looper looper;
    private final CallbackDispatcher callbackDispatcher;
    private final ApiAvailability availability;
    private final ListenerHolders listenerHolders = new ListenerHolders();
    final ClientSettings clientSettings;
    /**
     * A non-negative value means the sign-in mode was supplied at construction, and connect() then
     * requires it to be set.
     */
    private final int autoManageId;
    private final ApiClientHandler handler;
    private ApiConnection connection;
    /**
     * Null until chosen; 1, 2 and 3 are the modes named by signInModeName.
     */
    private Integer signInMode;
    /**
     * Delay before handler message 1 is sent after a resumable suspension.
     */
    private long resumeTimeoutMillis;
    /**
     * Delay before handler message 2 is sent after a resumable suspension.
     */
    private long reconnectDelayMillis;
    private final ConnectionStateProvider stateProvider;
    final Api.ClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder;

    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, ApiAvailability availability, Api.ClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder, Map<Api<?>, Boolean> apis, List<ApiClient.ConnectionCallbacks> connectionCallbacks, List<ApiClient.ConnectionFailedListener> connectionFailedListeners, Map<Api.ClientKey<?>, Api.Client> clients, int autoManageId, int signInMode, ArrayList<ClientCallbacks> clientCallbacks) {
        this.signInMode = null;
        this.connection = null;
        this.workQueue = new LinkedList<>();
        // Package-side code waits 10 000 ms, other callers 120 000 ms.
        this.resumeTimeoutMillis = ClientLibraryUtils.isPackageSide() ? 10000L : 120000L;
        this.reconnectDelayMillis = 5000L;
        this.scopes = new HashSet<>();
        this.pendingTransforms = null;
        this.stateProvider = new ApiClientStateProvider(this);
        this.context = context;
        this.lock = lock;
        this.callbackDispatcher = new CallbackDispatcher(looper, this.stateProvider);
        this.looper = looper;
        this.handler = new ApiClientHandler(this, looper);
        this.availability = availability;
        this.autoManageId = autoManageId;
        // Only auto-managed clients receive their mode here; the rest leave it null so connect()
        // can pick one.
        if (this.autoManageId >= 0) {
            this.signInMode = signInMode;
        }

        this.apis = apis;
        this.clients = clients;
        this.clientCallbacks = clientCallbacks;
        this.unconsumedApiCalls = new UnconsumedApiCalls();

        Iterator iterator;
        ApiClient.ConnectionCallbacks callbacks;
        // The registration sits in the for update clause and runs after next() has assigned
        // callbacks, so each supplied callback is registered once, in list order.
        for(iterator = connectionCallbacks.iterator(); iterator.hasNext(); this.callbackDispatcher.registerConnectionCallbacks(callbacks)) {
            callbacks = (ApiClient.ConnectionCallbacks)iterator.next();
        }

        ApiClient.ConnectionFailedListener listener;
        for(iterator = connectionFailedListeners.iterator(); iterator.hasNext(); this.callbackDispatcher.registerConnectionFailedListener(listener)) {
            listener = (ApiClient.ConnectionFailedListener)iterator.next();
        }

        this.clientSettings = clientSettings;
        this.signInClientBuilder = signInClientBuilder;
    }

    /**
     * Requires setSignInMode to have built connection first. Enabling callbacks undoes the
     * disableCallbacks that follows a suspension, failure or disconnect.
     */
    final void startConnection() {
        this.callbackDispatcher.enableCallbacks();
        Preconditions.checkNotNull(this.connection).connect();
    }

    /**
     * Restarts the connection only when this call is the one that ends resuming; a client that is
     * not resuming stays as it is.
     */
    static void reconnectIfStoppedResuming(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.stopResuming()) {
                client.startConnection();
            }
        } finally {
            client.lock.unlock();
        }
    }

    /**
     * The first call stores the mode, and a repeat of the same mode passes. A different mode
     * throws: with 3 stored, a request for 1 reports "Cannot use sign-in mode:
     * SIGN_IN_MODE_REQUIRED. Mode was already set to SIGN_IN_MODE_NONE". The connection is built
     * only while it is still null.
     */
    private final void setSignInMode(int mode) {
        if (this.signInMode == null) {
            this.signInMode = mode;
        } else if (this.signInMode != mode) {
            String requested = signInModeName(mode);
            String current = signInModeName(this.signInMode);
            // 51 is the combined length of the two fixed fragments (25 + 26); the capacity only
            // presizes the builder.
            StringBuilder message = (new StringBuilder(requested.length() + 51 + current.length())).append("Cannot use sign-in mode: ").append(requested).append(". Mode was already set to ");
            message.append(current);
            throw new IllegalStateException(message.toString());
        }

        if (this.connection == null) {
            Iterator iterator = this.clients.values().iterator();
            boolean requiresSignIn = false;

            boolean providesSignIn;
            Api.Client client;
            // requiresSignIn becomes true if any client requires sign-in, and providesSignIn if
            // any client provides it.
            for(providesSignIn = false; iterator.hasNext(); providesSignIn |= client.providesSignIn()) {
                client = (Api.Client)iterator.next();
                requiresSignIn |= client.requiresSignIn();
            }

            // Mode 2 with a client that requires sign-in builds a CompositeConnection and returns.
            // Mode 1 needs at least one requiring client and no providing client, or it throws.
            // Mode 1 after that check, mode 3, and mode 2 with no requiring client all fall
            // through to ApiConnectionImpl.
            checkMode: {
                mode = this.signInMode;
                if (mode != 1) {
                    if (mode != 2 || !requiresSignIn) {
                        break checkMode;
                    }

                    this.connection = CompositeConnection.create(this.context, this, this.lock, this.looper, this.availability, this.clients, this.clientSettings, this.apis, this.signInClientBuilder, this.clientCallbacks);
                    return;
                }

                if (requiresSignIn) {
                    if (providesSignIn) {
                        throw new IllegalStateException("Cannot use SIGN_IN_MODE_REQUIRED with GOOGLE_SIGN_IN_API. Use connect(SIGN_IN_MODE_OPTIONAL) instead.");
                    }
                } else {
                    throw new IllegalStateException("SIGN_IN_MODE_REQUIRED cannot be used on a GoogleApiClient that does not contain any authenticated APIs. Use connect() instead.");
                }
            }

            Context context = this.context;
            Lock lock = this.lock;
            Looper looper = this.looper;
            ApiAvailability availability = this.availability;
            Map clients = this.clients;
            ClientSettings clientSettings = this.clientSettings;
            Map apis = this.apis;
            Api.ClientBuilder signInClientBuilder = this.signInClientBuilder;
            ArrayList clientCallbacks = this.clientCallbacks;
            this.connection = new ApiConnectionImpl(context, this, lock, looper, availability, clients, clientSettings, apis, signInClientBuilder, clientCallbacks, this);
        }
    }

    /**
     * Unlike reconnectIfStoppedResuming, this restarts while leaving resuming set, so the pending
     * handler messages stay queued.
     */
    static void reconnectIfResuming(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.resuming) {
                client.startConnection();
            }
        } finally {
            client.lock.unlock();
        }
    }

    // 2 = SIGN_IN_MODE_OPTIONAL, 1 = SIGN_IN_MODE_REQUIRED, 3 = SIGN_IN_MODE_NONE
    public static int selectSignInMode(Iterable<Api.Client> clients, boolean signInAllowed) {
        // Example: one client requires sign-in and another provides it; with signInAllowed true
        // the result is 2, with false it is 1. If no client requires sign-in the result is 3.
        // connect() passes false, so it only ever gets 1 or 3.
        boolean requiresSignIn = false;
        boolean providesSignIn = false;

        Api.Client client;
        for(Iterator iterator = clients.iterator(); iterator.hasNext(); providesSignIn |= client.providesSignIn()) {
            client = (Api.Client)iterator.next();
            requiresSignIn |= client.requiresSignIn();
        }

        if (requiresSignIn) {
            if (providesSignIn && signInAllowed) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 3;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean skipResume) {
        // Only the first suspension with cause 1 and no skipResume enters resuming; later ones
        // while resuming post no further messages.
        if (cause == 1 && !skipResume && !this.resuming) {
            this.resuming = true;
            // A SecurityException leaves listenerRegistration null, and resuming still goes on
            // through the handler messages below.
            if (this.listenerRegistration == null && !ClientLibraryUtils.isPackageSide()) {
                try {
                    this.listenerRegistration = this.availability.registerUpdateListener(this.context.getApplicationContext(), new ClientUpdateListener(this));
                } catch (SecurityException e) {
                }
            }

            ApiClientHandler messageHandler = this.handler;
            // Message 1 fires after resumeTimeoutMillis and message 2 after reconnectDelayMillis;
            // stopResuming removes both.
            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(1), this.resumeTimeoutMillis);
            messageHandler = this.handler;
            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(2), this.reconnectDelayMillis);
        }

        // Loops over an array snapshot, so changes to the set made during the loop do not disturb
        // the iteration. Every call still waiting is forced to fail with the connection-lost
        // status.
        BasePendingResult[] results = this.unconsumedApiCalls.calls.toArray(new BasePendingResult[0]);
        int count = results.length;

        for(int index = 0; index < count; ++index) {
            results[index].forceFailureUnlessReady(UnconsumedApiCalls.CONNECTION_LOST_STATUS);
        }

        // Listeners hear about the suspension before callbacks are disabled; with cause 2,
        // startConnection re-enables them and reconnects at once.
        this.callbackDispatcher.dispatchConnectionSuspended(cause);
        this.callbackDispatcher.disableCallbacks();
        if (cause == 2) {
            this.startConnection();
        }

    }

    @Override
    public final void registerConnectionFailedListener(ApiClient.ConnectionFailedListener listener) {
        this.callbackDispatcher.registerConnectionFailedListener(listener);
    }

    /**
     * False until setSignInMode has built a connection.
     */
    public final boolean isConnected() {
        ApiConnection connection = this.connection;
        return connection != null && connection.isConnected();
    }

    /**
     * Passes a null descriptor and null args, which dump only forwards to the connection.
     */
    final String dumpToString() {
        StringWriter writer = new StringWriter();
        this.dump("", null, new PrintWriter(writer), null);
        return writer.toString();
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        // Each queued call goes through execute in FIFO order, so it reaches the connection or,
        // while resuming, fails together with the rest of the queue. Listeners are told of the
        // connection only after the queue is empty.
        while(!this.workQueue.isEmpty()) {
            this.execute(this.workQueue.remove());
        }

        this.callbackDispatcher.dispatchConnected(bundle);
    }

    @Override
    public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        writer.append(prefix).append("mContext=").println(this.context);
        writer.append(prefix).append("mResuming=").print(this.resuming);
        writer.append(" mWorkQueue.size()=").print(this.workQueue.size());
        UnconsumedApiCalls unconsumed = this.unconsumedApiCalls;
        writer.append(" mUnconsumedApiCalls.size()=").println(unconsumed.calls.size());
        // The connection's own state is printed only once it exists.
        ApiConnection connection = this.connection;
        if (connection != null) {
            connection.dump(prefix, descriptor, writer, args);
        }

    }

    @Override
    public final void addPendingTransform(PendingTransform transform) {
        this.lock.lock();

        try {
            if (this.pendingTransforms == null) {
                this.pendingTransforms = new HashSet<>();
            }

            this.pendingTransforms.add(transform);
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * A failure that availability does not consider a possible update ends resuming. During a
     * possible update resuming stays set, and the failure is neither dispatched nor followed by
     * disableCallbacks.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (!this.availability.isPossiblyUpdating(this.context, result.getErrorCode())) {
            this.stopResuming();
        }

        if (!this.resuming) {
            this.callbackDispatcher.dispatchConnectionFailed(result);
            this.callbackDispatcher.disableCallbacks();
        }

    }

    @Override
    public final void unregisterConnectionFailedListener(ApiClient.ConnectionFailedListener listener) {
        this.callbackDispatcher.unregisterConnectionFailedListener(listener);
    }

    /**
     * Returns true only when this call changed resuming from true to false; it also drops both
     * delayed messages and the update listener.
     */
    final boolean stopResuming() {
        if (!this.resuming) {
            return false;
        } else {
            this.resuming = false;
            this.handler.removeMessages(2);
            this.handler.removeMessages(1);
            if (this.listenerRegistration != null) {
                this.listenerRegistration.unregister();
                this.listenerRegistration = null;
            }

            return true;
        }
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends ApiMethods.ApiMethod<R, A>> T enqueue(T call) {
        Api api = call.getApi();
        // A call whose client key is not among clients is rejected; when the API is null, the
        // message names "the API" instead.
        boolean hasClient = this.clients.containsKey(call.getClientKey());
        String apiName;
        if (api != null) {
            apiName = api.getName();
        } else {
            apiName = "the API";
        }

        // 65 is the combined length of the two fixed message fragments (41 + 24).
        Preconditions.checkArgument(hasClient, (new StringBuilder(String.valueOf(apiName).length() + 65)).append("GoogleApiClient is not configured to use ").append(apiName).append(" required for this call.").toString());
        this.lock.lock();

        try {
            ApiConnection connection = this.connection;
            // Before the connection exists the call is queued and returned unchanged; onSaveState
            // later runs it through execute.
            if (connection == null) {
                this.workQueue.add(call);
                return call;
            }

            call = connection.enqueue(call);
        } finally {
            this.lock.unlock();
        }

        return call;
    }

    @Override
    public final void connect() {
        this.lock.lock();

        try {
            // An auto-managed client must already have a mode. Otherwise a missing mode is chosen
            // from the clients, and a stored mode 2 is rejected because plain connect() does not
            // accept it.
            if (this.autoManageId >= 0) {
                Preconditions.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
            } else if (this.signInMode == null) {
                this.signInMode = selectSignInMode(this.clients.values(), false);
            } else if (this.signInMode == 2) {
                throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
            }

            int mode = Preconditions.checkNotNull(this.signInMode).intValue();
            this.lock.lock();
            // Only 1, 2 and 3 pass; 33 presizes the builder for the 22-character prefix plus up to
            // 11 characters of an int such as -2147483648.
            boolean validMode = mode == 3 || mode == 1 || mode == 2;

            try {
                StringBuilder message = new StringBuilder(33);
                message.append("Illegal sign-in mode: ").append(mode);
                Preconditions.checkArgument(validMode, message.toString());
                this.setSignInMode(mode);
                this.startConnection();
            } finally {
                this.lock.unlock();
            }
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final void removePendingTransform(PendingTransform transform) {
        this.lock.lock();

        try {
            // A null set means addPendingTransform was never called; the attempt is logged and
            // nothing else happens.
            if (this.pendingTransforms == null) {
                Log.wtf("GoogleApiClientImpl", "Attempted to remove pending transform when no transforms are registered.", new Exception());
                return;
            }

            boolean removed = this.pendingTransforms.remove(transform);
            if (removed) {
                // After a successful removal, the connection is told the transforms are done only
                // when none remain. With two registered, removing one leaves one and sends no
                // notice.
                checkRemaining: {
                    this.lock.lock();

                    noTransforms: {
                        boolean empty;
                        try {
                            if (this.pendingTransforms == null) {
                                break noTransforms;
                            }

                            empty = this.pendingTransforms.isEmpty();
                        } finally {
                            this.lock.unlock();
                        }

                        if (!empty) {
                            break checkRemaining;
                        }
                    }

                    ApiConnection connection = this.connection;
                    if (connection != null) {
                        connection.onTransformsCompleted();
                        return;
                    }
                }

                return;
            }

            // Reached when the transform was not in the set.
            Log.wtf("GoogleApiClientImpl", "Failed to remove pending transform - this may lead to memory leaks!", new Exception());
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final <A extends Api.AnyClient, T extends ApiMethods.ApiMethod<? extends Result, A>> T execute(T call) {
        Api api = call.getApi();
        boolean hasClient = this.clients.containsKey(call.getClientKey());
        String apiName;
        if (api != null) {
            apiName = api.getName();
        } else {
            apiName = "the API";
        }

        Preconditions.checkArgument(hasClient, (new StringBuilder(String.valueOf(apiName).length() + 65)).append("GoogleApiClient is not configured to use ").append(apiName).append(" required for this call.").toString());
        this.lock.lock();

        try {
            ApiConnection connection = this.connection;
            if (connection == null) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }

            if (this.resuming) {
                this.workQueue.add(call);

                while(!this.workQueue.isEmpty()) {
                    ApiMethods.ApiMethod pending = this.workQueue.remove();
                    this.unconsumedApiCalls.add(pending);
                    pending.setFailedResult(Status.read);
                }

                return call;
            }

            call = connection.execute(call);
        } finally {
            this.lock.unlock();
        }

        return call;
    }

    @Override
    public final void disconnect() {
        this.lock.lock();

        try {
            this.unconsumedApiCalls.release();
            if (this.connection != null) {
                this.connection.disconnect();
            }

            this.listenerHolders.release();
            Iterator iterator = this.workQueue.iterator();

            while(iterator.hasNext()) {
                ApiMethods.ApiMethod call = (ApiMethods.ApiMethod)iterator.next();
                // Each queued call loses its result consumer before it is cancelled.
                call.setResultConsumer((ResultConsumer)null);
                call.cancel();
            }

            this.workQueue.clear();
            if (this.connection == null) {
                return;
            }

            this.stopResuming();
            this.callbackDispatcher.disableCallbacks();
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final Looper getLooper() {
        return this.looper;
    }

    /**
     * Maps 1, 2 and 3 to their mode names; any other value, such as 0, gives "UNKNOWN".
     */
    static String signInModeName(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                return mode != 3 ? "UNKNOWN" : "SIGN_IN_MODE_NONE";
            } else {
                return "SIGN_IN_MODE_OPTIONAL";
            }
        } else {
            return "SIGN_IN_MODE_REQUIRED";
        }
    }
}
