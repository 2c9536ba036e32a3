/*
 * Routes API calls, client registrations and call logging through one handler thread. Most public
 * methods only post a numbered message, and handleMessage then does the work on the looper. That
 * work creates one ApiConnection per ApiKey in the clients map, queues requests, fails calls that
 * were queued before a sign-out, fails calls after errors, and batches invocation records for
 * logging. The shared instance comes from getInstance. Its constructor posts message 6 so that
 * background tracking is set up on the handler thread. Package-level static accessors let other
 * classes read the manager's timeouts, lock, maps and handler.
 */
package common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Doubles as its own handler callback. Every switch branch in handleMessage runs on the looper
 * given at construction, so state touched only there needs no locking.
 */
public final class ApiInstanceManager implements Handler.Callback {
    /**
     * Status given to a queued call that reaches dispatch after the active request id has moved on
     * while its connection requires sign-in.
     */
    public static final Status SIGN_OUT_STATUS =
            new Status(4, "Sign-out occurred while this API call was in progress.");
    /**
     * Not used in this class itself; other classes reach it through getSignInRequiredStatus.
     */
    private static final Status SIGN_IN_REQUIRED_STATUS =
            new Status(4, "The user must be signed in to make this API call.");
    /**
     * Guards creation of the singleton and every read or write of currentScope and allowedKeys;
     * other classes can take it through getLock.
     */
    private static final Object LOCK = new Object();
    private static ApiInstanceManager instance;
    /**
     * getAndIncrement hands out 1, 2, 3 and so on, so an id of 0 never comes from here.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    /**
     * Copied into each QueuedCall when it is submitted and compared again at dispatch to find
     * calls that outlived a sign-out.
     */
    private final AtomicInteger activeRequestId = new AtomicInteger(0);
    /**
     * Concurrent map with concurrency level 1, because getClient and the static accessor can read
     * it off the handler thread while handleMessage adds and removes entries.
     */
    private final Map<ApiKey<?>, ApiConnection<?>> clients = new ConcurrentHashMap(5, 0.75F, 1);
    @NotOnlyInitialized
    public final Handler handler;
    public final Context context;
    public final AvailabilityChecker clientListener;
    private final AvailabilityHelper listenerHelper;
    /**
     * Filled from the current KeyScope by setScope and emptied when the scope changes or is
     * cleared.
     */
    private final Set<ApiKey<?>> allowedKeys = new CompactSet();
    /**
     * Keys of connections that require sign-in; message 10 shuts those connections down, removes
     * them and clears this set.
     */
    private final Set<ApiKey<?>> removalKeys = new CompactSet();
    private long shortTimeoutMs = 5000L;
    private long longTimeoutMs = 120000L;
    /**
     * Switched between 10000 and 300000 by messages 1 and 6 and used as the delay before each idle
     * check (message 12).
     */
    private long reconnectDelayMs = 10000L;
    /**
     * Set by blockResume and cleared by message 19; while set, isServiceAvailable reports false.
     */
    private boolean resumeBlocked = false;
    /**
     * Volatile so that the mayConnect accessor sees the constructor's write from any thread.
     */
    private volatile boolean mayConnect = true;
    private InvocationLogger timestampAdapter;
    /**
     * Touched only on the handler thread, by messages 17 and 18.
     */
    private InvocationBatch pendingBatch;
    private KeyScope currentScope = null;

    /**
     * DeviceFeatures.isAutomotive is computed once per process and needs API 26 or later. Where
     * the flag is true, mayConnect is turned off for the manager's lifetime.
     */
    private ApiInstanceManager(Context context, Looper looper, AvailabilityChecker googleApiAvailability) {
        this.context = context;
        handler = new ManagerHandler(looper, this);
        clientListener = googleApiAvailability;
        listenerHelper = new AvailabilityHelper(googleApiAvailability);
        PackageManager pm = context.getPackageManager();
        if (DeviceFeatures.isAutomotive == null) {
            DeviceFeatures.isAutomotive = Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature("android.hardware.type.automotive");
        }
        if (DeviceFeatures.isAutomotive) {
            mayConnect = false;
        }
        // Message 6 registers the background listener on the handler thread instead of the
        // caller's thread.
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6));
    }

    /**
     * The batch is always discarded, even when it is not logged. A version-0 batch is sent only if
     * isServiceAvailable is true at flush time.
     */
    private final void flushPendingBatch() {
        InvocationBatch pending = pendingBatch;
        if (pending != null) {
            if (pending.version > 0 || isServiceAvailable()) {
                getTimestampAdapter().log(pending);
            }
            pendingBatch = null;
        }
    }

    /**
     * Created on first use and then reused, so the logger is built only if something is actually
     * logged.
     */
    private final InvocationLogger getTimestampAdapter() {
        if (timestampAdapter == null) {
            timestampAdapter = new InvocationLoggerImpl(context, LoggerOptions.DEFAULT);
        }
        return timestampAdapter;
    }

    /**
     * Only called from handleMessage (messages 4, 8, 13 and 7), so the get-then-put runs on the
     * handler thread. connect is called on every lookup, including for a connection that already
     * existed.
     */
    private final ApiConnection<?> getOrCreateClient(ApiHandle<?> api) {
        ApiKey<?> key = api.getApiKey();
        ApiConnection<?> entry = clients.get(key);
        if (entry == null) {
            entry = new ApiConnection(this, api);
            clients.put(key, entry);
        }
        // Marks the key so that a later message 10 tears the connection down.
        if (entry.requiresSignIn()) {
            removalKeys.add(key);
        }
        entry.connect();
        return entry;
    }

    // Lazily creates the shared instance on the shared handler thread's looper.
    public static ApiInstanceManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                Looper looper = HandlerThreadProvider.getThread().getLooper();
                instance = new ApiInstanceManager(
                        context.getApplicationContext(), looper,
                        AvailabilityChecker.INSTANCE);
            }
            return instance;
        }
    }

    /**
     * The connection is created or reconnected later, when message 7 is handled.
     */
    public final void registerApi(ApiHandle<?> api) {
        handler.sendMessage(handler.obtainMessage(7, api));
    }

    /**
     * Returns false when resuming is blocked or a stored config says the service is disabled.
     * Otherwise it asks the helper about availability for the fixed version argument and accepts
     * only -1 or 0.
     */
    final boolean isServiceAvailable() {
        if (resumeBlocked) return false;
        ServiceConfig config = ServiceConfigStore.getInstance().config;
        if (config != null && !config.enabled) {
            return false;
        }
        int i = listenerHelper.getAvailability(context, 203400000);
        return i == -1 || i == 0;
    }

    public final int generateRequestId() {
        return nextId.getAndIncrement();
    }

    /**
     * Wraps the request, stamps it with the current activeRequestId and posts message 4. The call
     * then runs or fails on the handler thread.
     */
    public final <O extends ApiDefinition.Options> void submitRequest(
            ApiHandle<O> api, int operation,
            ApiCalls.Request<? extends CallResult,
                    ApiDefinition.Client> request) {
        RequestCall call = new RequestCall(operation, request);
        handler.sendMessage(handler.obtainMessage(4,
                new QueuedCall(call, activeRequestId.get(), api)));
    }

    /**
     * Plain map lookup; returns null when no connection has been created for the key.
     */
    final ApiConnection getClient(ApiKey<?> clientKey) {
        return clients.get(clientKey);
    }

    /**
     * Message 3 resets and reconnects every known connection.
     */
    public final void flushAll() {
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * Message 5 is posted only when the availability checker could not resolve the outcome. The
     * client id travels in arg1 so that the handler can find the connection.
     */
    public final void reportError(ConnectionOutcome result, int clientId) {
        if (!clientListener.tryResolveError(context, result, clientId)) {
            handler.sendMessage(handler.obtainMessage(5, clientId, 0, result));
        }
    }

    /**
     * Posts message 18, where the handler either logs the record at once or adds it to the pending
     * batch.
     */
    final void scheduleFlush(InvocationRecord methodInvocation, int interval, long intervalMillis, int clientId) {
        handler.sendMessage(handler.obtainMessage(
                18, new PendingInvocation(methodInvocation, interval, intervalMillis, clientId)));
    }

    /**
     * When the request has a nonzero tracking id and CallTracker.create returns a tracker, the
     * tracker is added as a task listener whose callbacks run through handler.post. The call is
     * then queued through message 4, exactly like submitRequest.
     */
    public final <O extends ApiDefinition.Options, ResultT> void runTask(
            ApiHandle<O> api, int stringRes, TaskCall<ApiDefinition.Client, ResultT> request,
            TaskSource<ResultT> emptyCompletionSource, ErrorMapper fallbackErrorMessage) {
        int securityUpdateResId = request.getTrackingId();
        if (securityUpdateResId != 0) {
            CallTracker packageDisabled =
                    CallTracker.create(this, securityUpdateResId, api.getApiKey());
            if (packageDisabled != null) {
                PendingTask task = emptyCompletionSource.task;
                Handler handler = this.handler;
                task.addListener(runnable -> handler.post(runnable), packageDisabled);
            }
        }
        TaskRequestCall call =
                new TaskRequestCall(stringRes, request, emptyCompletionSource, fallbackErrorMessage);
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(call, activeRequestId.get(), api)));
    }

    /**
     * Returns true for every handled id and false for an unknown one, so the Handler treats
     * unknown ids as unhandled.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        ApiConnection<?> validationClient;
        int i = msg.what;
        switch (i) {
            case 1:
                // A true Boolean payload gives 10000 ms and false gives 300000 ms. Pending message
                // 12s are removed first, so each key ends up with exactly one delayed idle check
                // at the new delay.
                reconnectDelayMs = (Boolean) msg.obj ? 10000L : 300000L;
                handler.removeMessages(12);
                for (ApiKey<?> key : clients.keySet()) {
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, key), reconnectDelayMs);
                }
                break;
            case 2:
                // For each key, the request gets one of three things: success with the client's
                // details if connected, the stored error if one exists, or registration on the
                // connection plus a connect attempt so that it is answered later.
                AvailabilityRequest connection = (AvailabilityRequest) msg.obj;
                for (ApiKey<?> key : connection.getKeys()) {
                    ApiConnection<?> client = clients.get(key);
                    if (client == null) {
                        connection.report(key,
                                new ConnectionOutcome(13), null);
                        break;
                    } else if (client.isConnected()) {
                        connection.report(key,
                                ConnectionOutcome.SUCCESS,
                                client.getClient().getDetails());
                    } else {
                        ConnectionOutcome error = client.getLastError();
                        if (error != null) {
                            connection.report(key, error, null);
                        } else {
                            client.addAvailabilityRequest(connection);
                            client.connect();
                        }
                    }
                }
                break;
            case 3:
                for (ApiConnection<?> client : clients.values()) {
                    client.reset();
                    client.connect();
                }
                break;
            case 4:
            // Messages 4, 8 and 13 carry a QueuedCall and share one dispatch path, creating the
            // connection on demand.
            case 8:
            case 13:
                QueuedCall call = (QueuedCall) msg.obj;
                ApiConnection<?> pipeClient = clients.get(call.api.getApiKey());
                if (pipeClient == null) {
                    pipeClient = getOrCreateClient(call.api);
                }
                // Calls queued before a sign-out are failed instead of run.
                if (pipeClient.requiresSignIn() && activeRequestId.get() != call.requestId) {
                    call.request.fail(SIGN_OUT_STATUS);
                    // The connection is also shut down, not just the one call failed.
                    pipeClient.shutdown();
                } else {
                    // The connection owns the request from here and runs it when connected.
                    pipeClient.enqueue(call.request);
                }
                break;
            case 5:
                // Looks up the connection by its numeric id with a linear scan, because the map is
                // keyed by ApiKey.
                int failedClient = msg.arg1;
                ConnectionOutcome errorCode = (ConnectionOutcome) msg.obj;
                validationClient = null;
                for (ApiConnection client : clients.values()) {
                    if (client.getId() == failedClient) {
                        validationClient = client;
                        break;
                    }
                }
                if (validationClient != null) {
                    // Outcome code 13 becomes a status-17 failure that embeds the checker's error
                    // string and the outcome message. Any other code fails all calls with the
                    // unavailable status.
                    if (errorCode.errorCode == 13) {
                        String prefix = clientListener.getErrorString(errorCode.errorCode);
                        String detail = errorCode.message;
                        // 69 is the length of the fixed prefix text (67 characters) plus the ": "
                        // separator (2).
                        StringBuilder sb = new StringBuilder(String.valueOf(prefix).length() + 69
                                + String.valueOf(detail).length());
                        sb.append("Error resolution was canceled by the user, original error message: ");
                        sb.append(prefix);
                        sb.append(": ");
                        sb.append(detail);
                        validationClient.failAll(new Status(17, sb.toString()));
                        break;
                    } else {
                        validationClient.failAll(
                                createUnavailableStatus(ApiConnection.getApiKey(validationClient), errorCode));
                        break;
                    }
                } else {
                    StringBuilder failureMsg = new StringBuilder(76);
                    failureMsg.append("Could not find API instance ");
                    failureMsg.append(failedClient);
                    failureMsg.append(" while trying to fail enqueued calls.");
                    // Reached when the connection was removed before the error message arrived;
                    // only a log entry results.
                    Log.wtf("GoogleApiManager", failureMsg.toString(), new Exception());
                }
                break;
            case 6:
                // Runs only when the application context is an Application, since
                // BackgroundTracker.install needs one.
                if (context.getApplicationContext() instanceof Application) {
                    BackgroundTracker.install((Application) context.getApplicationContext());
                    BackgroundTracker tracker = BackgroundTracker.INSTANCE;
                    BackgroundListener listener = new BackgroundListener(this);
                    synchronized (BackgroundTracker.INSTANCE) {
                        tracker.listeners.add(listener);
                    }
                    BackgroundTracker state = BackgroundTracker.INSTANCE;
                    if (!state.initialized.get()) {
                        // Below API 16 the branch ends here and reconnectDelayMs stays unchanged.
                        if (Build.VERSION.SDK_INT < 16) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo appState = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(appState);
                        // getAndSet makes only the first initializer decide. An importance above
                        // 100 marks the process as in the background.
                        if (!state.initialized.getAndSet(true) && appState.importance > 100) {
                            state.inBackground.set(true);
                        }
                    }
                    if (!state.inBackground.get()) {
                        // When the tracker does not report the background state, idle checks use
                        // the 300000 ms delay.
                        reconnectDelayMs = 300000L;
                    }
                }
                break;
            case 7:
                getOrCreateClient((ApiHandle) msg.obj);
                break;
            case 9:
                // Messages 9, 11 and 12 ignore keys that have no connection.
                if (clients.containsKey(msg.obj)) {
                    clients.get(msg.obj).resume();
                }
                break;
            case 10:
                // Drains removalKeys; keys already removed from the map are skipped.
                for (ApiKey<?> key : removalKeys) {
                    ApiConnection<?> client = clients.remove(key);
                    if (client != null) {
                        client.shutdown();
                    }
                }
                removalKeys.clear();
                break;
            case 11:
                if (clients.containsKey(msg.obj)) {
                    clients.get(msg.obj).release();
                }
                break;
            case 12:
                if (clients.containsKey(msg.obj)) {
                    clients.get(msg.obj).checkIdle();
                }
                break;
            case 14:
                KeyedTaskRequest signInResult = (KeyedTaskRequest) msg.obj;
                // Completes the task with FALSE when there is no connection; otherwise it
                // completes with whatever tryDisconnect(false) returns.
                ApiKey key = signInResult.getApiKey();
                if (!clients.containsKey(key)) {
                    signInResult.getTaskSource().task.setResult(Boolean.FALSE);
                } else {
                    boolean restartConnection = clients.get(key).tryDisconnect(false);
                    signInResult.getTaskSource().task.setResult(Boolean.valueOf(restartConnection));
                }
                break;
            case 15:
                KeyedRequest disconnectRequest = (KeyedRequest) msg.obj;
                // Messages 15 and 16 forward the request to the matching connection and silently
                // drop it for unknown keys.
                if (clients.containsKey(KeyedRequest.getApiKey(disconnectRequest))) {
                    clients.get(KeyedRequest.getApiKey(disconnectRequest))
                            .applyRequest(disconnectRequest);
                }
                break;
            case 16:
                KeyedRequest connectRequest = (KeyedRequest) msg.obj;
                if (clients.containsKey(KeyedRequest.getApiKey(connectRequest))) {
                    clients.get(KeyedRequest.getApiKey(connectRequest))
                            .revokeRequest(connectRequest);
                }
                break;
            case 17:
                // Fires when a batch's delay expires.
                flushPendingBatch();
                break;
            case 18:
                PendingInvocation gson = (PendingInvocation) msg.obj;
                // A zero delay logs a one-record batch immediately and leaves pendingBatch
                // untouched.
                if (gson.delayMillis == 0L) {
                    InvocationBatch pending = new InvocationBatch(
                            gson.version, Arrays.asList(gson.record));
                    getTimestampAdapter().log(pending);
                } else {
                    // Invocations are batched until the version changes or the batch is full.
                    if (pendingBatch != null) {
                        List<InvocationRecord> invocations = pendingBatch.invocations;
                        // Example: the pending batch has version 1 and 3 records, and maxBatchSize
                        // is 3. The new record triggers a flush, pendingBatch becomes null, and
                        // the new record starts a fresh batch below.
                        if (pendingBatch.version != gson.version || (invocations != null && invocations.size() >= gson.maxBatchSize)) {
                            // Cancels the old timer so that it cannot flush the fresh batch early.
                            handler.removeMessages(17);
                            flushPendingBatch();
                        } else {
                            if (pendingBatch.invocations == null) {
                                pendingBatch.invocations = new ArrayList<>();
                            }
                            pendingBatch.invocations.add(gson.record);
                        }
                    }
                    // A new batch always arms its own message 17 timer for this record's delay.
                    if (pendingBatch == null) {
                        List<InvocationRecord> invocations = new ArrayList();
                        invocations.add(gson.record);
                        pendingBatch = new InvocationBatch(gson.version, invocations);
                        Handler handler = this.handler;
                        handler.sendMessageDelayed(
                                handler.obtainMessage(17), gson.delayMillis);
                    }
                }
                break;
            case 19:
                // Lifts the block set by blockResume, so isServiceAvailable can return true again.
                resumeBlocked = false;
                break;
            default:
                StringBuilder unknownMsg = new StringBuilder(31);
                unknownMsg.append("Unknown message id: ");
                unknownMsg.append(i);
                Log.w("GoogleApiManager", unknownMsg.toString());
                return false;
        }
        return true;
    }

    /**
     * Switching to a different scope clears the keys first, while repeat calls with the same scope
     * add their keys to the existing set.
     */
    public final void setScope(KeyScope scopeCopy) {
        synchronized (LOCK) {
            if (currentScope != scopeCopy) {
                currentScope = scopeCopy;
                allowedKeys.clear();
            }
            allowedKeys.addAll(scopeCopy.getKeys());
        }
    }

    final boolean checkPlayServices(ConnectionOutcome result, int clientId) {
        return clientListener.tryResolveError(context, result, clientId);
    }

    /**
     * Only the scope that is current can clear the keys, so a stale scope cannot wipe a newer
     * one's keys.
     */
    final void clearScope(KeyScope scopeCopy) {
        synchronized (LOCK) {
            if (currentScope == scopeCopy) {
                currentScope = null;
                allowedKeys.clear();
            }
        }
    }

    /**
     * 63 is the combined length of the fixed texts "API: " (5) and the rest of the message (58).
     * The outcome is passed to Status together with the message.
     */
    static Status createUnavailableStatus(ApiKey<?> clientKey, ConnectionOutcome result) {
        String clientId = clientKey.api.name;
        String result2 = String.valueOf(result);
        return new Status(result, new StringBuilder(
                String.valueOf(clientId).length() + 63 + result2.length())
                .append("API: ")
                .append(clientId)
                .append(" is not available on this device. Connection failed with: ")
                .append(result2)
                .toString());
    }

    // Always blocks; the flag argument is not used.
    static void blockResume(ApiInstanceManager manager, boolean blocked) {
        manager.resumeBlocked = true;
    }

    /**
     * Returns the live set itself, which must only be used while holding LOCK, as setScope does.
     */
    static Set getAllowedKeys(ApiInstanceManager manager) {
        return manager.allowedKeys;
    }

    /**
     * Returns the live concurrent map, not a copy.
     */
    static Map getClients(ApiInstanceManager manager) {
        return manager.clients;
    }

    static Object getLock() {
        return LOCK;
    }

    static AvailabilityHelper getListenerHelper(ApiInstanceManager manager) {
        return manager.listenerHelper;
    }

    static KeyScope getCurrentScope(ApiInstanceManager manager) {
        return manager.currentScope;
    }

    static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED_STATUS;
    }

    static AvailabilityChecker getClientListener(ApiInstanceManager manager) {
        return manager.clientListener;
    }

    static Handler getHandler(ApiInstanceManager manager) {
        return manager.handler;
    }

    static Context getContext(ApiInstanceManager manager) {
        return manager.context;
    }

    static long getReconnectDelayMs(ApiInstanceManager manager) {
        return manager.reconnectDelayMs;
    }

    static long getLongTimeoutMs(ApiInstanceManager manager) {
        return manager.longTimeoutMs;
    }

    static long getShortTimeoutMs(ApiInstanceManager manager) {
        return manager.shortTimeoutMs;
    }

    static boolean mayConnect(ApiInstanceManager manager) {
        return manager.mayConnect;
    }
}
