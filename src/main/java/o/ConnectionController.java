/*
 * Drives a client connection through two steps: step 0 (sign-in and service bindings) and step 1
 * (connecting each remote client). changeRandomAccess resets per-attempt state, builds a sign-in
 * client when an API needs one, and submits a ResultsTask; the sign-in response (access$000) then
 * calls getRemoteService, which starts step 1 once step 0's count is zero. Each step-1 client
 * callback is checked against currentStep by isVsync and counted down by connectionStepDone.
 * connect() runs when the count reaches zero with no reported failure; otherwise fail() cancels
 * pending tasks, disconnects the sign-in client and moves the holder to disconnected.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

public final class ConnectionController implements ConnectionState {
  private final Context context;
  final ClientStateHolder stateHolder;
  final ClientConfig clientConfig;
  private final Lock lock;
  /**
   * True for an API means it is optional, so its failure alone does not abort the connection.
   */
  private final Map<Api<?>, Boolean> optionalityByApi;
  boolean saveDefaultAccount;
  /**
   * True only while every API that requires sign-in is optional; then a sign-in failure without a
   * resolution can be ignored.
   */
  private boolean allSignInOptional;
  private final ApiAvailability availability;
  /**
   * The failure that will be reported once the step completes; failedResultPriority holds its
   * builder priority, and a lower value wins.
   */
  private ConnectionResult failedResult;
  private int failedResultPriority;
  /**
   * Set on a successful sign-in; getRemoteService moves on only when this is set or sign-in is not
   * required.
   */
  boolean signInConnected;
  private boolean signInRequired;
  boolean useDefaultAccount;
  private SignInClient signInClient;
  private final Api.ClientBuilder<? extends SignInClient, ClientSettings> signInClientBuilder;
  /**
   * Callbacks still expected for the current step; zero means the step is complete.
   */
  private int remainingConnections;
  AccountAccessor accountAccessor;
  /**
   * 0 is the sign-in and bindings step, any other value the remote-service step, matching
   * stepName.
   */
  private int currentStep = 0;
  /**
   * Collects the bundles from every client's onConnected; it is reported as null if nothing was
   * added.
   */
  private final Bundle connectionHint = new Bundle();
  /**
   * Keys of optional APIs that need sign-in; abandonSignIn marks them failed when sign-in is given
   * up.
   */
  private final Set<Api.ClientKey> optionalApiKeys = new HashSet<>();
  /**
   * Futures of background work for this attempt, kept so fail and onClientNotFound can cancel
   * them.
   */
  private final ArrayList<Future<?>> pendingTasks = new ArrayList<>();

  public ConnectionController(ClientStateHolder holder, ClientConfig config, Map<Api<?>, Boolean> optionality, ApiAvailability apiAvailability, Api.ClientBuilder<? extends SignInClient, ClientSettings> builder, Lock connectionLock, Context appContext) {
    stateHolder = holder;
    clientConfig = config;
    optionalityByApi = optionality;
    availability = apiAvailability;
    signInClientBuilder = builder;
    lock = connectionLock;
    context = appContext;
  }

  /**
   * Tasks are cancelled first so that no further background work runs. The stored account is
   * cleared only when the result has no resolution.
   */
  private final void fail(ConnectionResult result) {
    cancelPendingTasks();
    disconnectSignInClient(!result.hasResolution());
    stateHolder.transitionToDisconnected(result);
    stateHolder.callbacks.onConnectionFailed(result);
  }

  // Verifies that a callback arrives for the step currently in progress.
  private final boolean isVsync(int step) {
    // A callback for the wrong step is logged with the client's state and fails the whole attempt
    // with result code 8.
    if (currentStep != step) {
      Log.w("GACConnecting", stateHolder.apiClient.dumpState());
      Log.w("GACConnecting", "Unexpected callback in ".concat(toString()));
      int remaining = remainingConnections;
      Log.w("GACConnecting", new StringBuilder(33).append("mRemainingConnections=").append(remaining).toString());
      String currentName = stepName(currentStep);
      String expectedName = stepName(step);
      int currentLength = currentName.length();
      int expectedLength = expectedName.length();
      // The capacity covers both step names plus 70 characters of fixed text; it is only a sizing
      // hint.
      StringBuilder builder = new StringBuilder(currentLength + 70 + expectedLength)
          .append("GoogleApiClient connecting is in step ").append(currentName)
          .append(" but received callback for step ").append(expectedName);
      Exception exception = new Exception();
      Log.e("GACConnecting", builder.toString(), exception);
      fail(new ConnectionResult(8, null));
      return false;
    }
    return true;
  }

  private final boolean canIgnoreSignInFailure(ConnectionResult result) {
    return allSignInOptional && !result.hasResolution();
  }

  // Counts down the outstanding connections; true once all have finished without a failure.
  final boolean connectionStepDone() {
    // Example: with 3 clients the third call reaches 0 and the step is done; a fourth call goes to
    // -1 and fails the attempt.
    int remaining = remainingConnections - 1;
    remainingConnections = remaining;
    if (remaining > 0) {
      return false;
    }
    if (remaining < 0) {
      Log.w("GACConnecting", stateHolder.apiClient.dumpState());
      Log.wtf("GACConnecting",
          "GoogleApiClient received too many callbacks for the given step. Clients may be in an unexpected state; GoogleApiClient will now disconnect.",
          new Exception());
      fail(new ConnectionResult(8, null));
      return false;
    }
    // Reaching zero with a recorded failure passes its priority to the holder and fails instead of
    // finishing.
    ConnectionResult failed = this.failedResult;
    if (failed != null) {
      stateHolder.failedPriority = failedResultPriority;
      fail(failed);
      return false;
    }
    return true;
  }

  @Override
  public final <A extends Api.AnyClient, R extends ApiResult, T extends ApiTask.Call<R, A>> T enqueue(T call) {
    // While connecting, calls are only queued on the api client, not run.
    stateHolder.apiClient.queuedCalls.add(call);
    return call;
  }

  @Override
  public final void changeRandomAccess() {
    // Every per-attempt flag is reset so a new attempt starts at step 0 with no recorded failure.
    stateHolder.failedConnections.clear();
    signInRequired = false;
    failedResult = null;
    currentStep = 0;
    allSignInOptional = true;
    signInConnected = false;
    saveDefaultAccount = false;
    Map clientCallbacks = new HashMap<>();
    boolean skipSignIn = false;
    for (Api<?> api : optionalityByApi.keySet()) {
      Api.Client client = Checks.checkNotNull(stateHolder.clients.get(api.getClientKey()));
      // Any API whose builder priority is 1 turns sign-in off for the whole attempt (see the check
      // after the loop).
      skipSignIn |= api.getBuilder().getPriority() == 1;
      boolean optional = optionalityByApi.get(api).booleanValue();
      // A single non-optional API that needs sign-in clears allSignInOptional, so its sign-in
      // failure becomes fatal.
      if (client.requiresSignIn()) {
        signInRequired = true;
        if (optional) {
          optionalApiKeys.add(api.getClientKey());
        } else {
          allSignInOptional = false;
        }
      }
      clientCallbacks.put(client, new ResultCallback(this, api, optional));
    }
    if (skipSignIn) {
      signInRequired = false;
    }
    if (signInRequired) {
      Checks.checkNotNull(clientConfig);
      Checks.checkNotNull(signInClientBuilder);
      // The session id is the identity hash code of the api client.
      clientConfig.setClientSessionId(Integer.valueOf(System.identityHashCode(stateHolder.apiClient)));
      // One SignInCallbacks object serves as both callback arguments of buildClient.
      SignInCallbacks signInCallbacks = new SignInCallbacks(this, null);
      Api.ClientBuilder<? extends SignInClient, ClientSettings> builder = signInClientBuilder;
      Context appContext = context;
      Looper looper = stateHolder.apiClient.getLooper();
      ClientConfig config = clientConfig;
      signInClient = (SignInClient) builder.buildClient(appContext, looper, config,
          config.getClientSettings(), signInCallbacks, signInCallbacks);
    }
    // Step 0 expects one completion for each client before getRemoteService may continue.
    remainingConnections = stateHolder.clients.size();
    pendingTasks.add(BackgroundExecutor.get().submit(new ResultsTask(this, clientCallbacks)));
  }

  private final void connect() {
    // The holder goes to connected before post-connect work is posted and listeners are told.
    stateHolder.transitionToConnected();
    BackgroundExecutor.get().execute(new PostConnectTask(this));
    SignInClient client = signInClient;
    if (client != null) {
      // The default account is saved only if sign-in asked for it. The sign-in client is then
      // disconnected without clearing the account.
      if (saveDefaultAccount) {
        client.saveDefaultAccount(Checks.checkNotNull(accountAccessor), useDefaultAccount);
      }
      disconnectSignInClient(false);
    }
    // Clients whose connection failed are disconnected here.
    for (Api.ClientKey key : stateHolder.failedConnections.keySet()) {
      Checks.checkNotNull(stateHolder.clients.get(key)).disconnect();
    }
    Bundle hint = connectionHint.isEmpty() ? null : connectionHint;
    stateHolder.callbacks.onConnected(hint);
  }

  @Override
  public final boolean onClientNotFound() {
    cancelPendingTasks();
    // Unlike fail, this always clears the account and reports no result to the holder.
    disconnectSignInClient(true);
    stateHolder.transitionToDisconnected((ConnectionResult) null);
    return true;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    // Only step 1 accepts connection callbacks; any extras are merged into the hint before
    // counting down.
    if (!isVsync(1)) {
      return;
    }
    if (bundle != null) {
      connectionHint.putAll(bundle);
    }
    if (connectionStepDone()) {
      connect();
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    // Any suspension while connecting fails the attempt with result code 8.
    fail(new ConnectionResult(8, null));
  }

  @Override
  public final void updateConnectionStatus(ConnectionResult result, Api<?> api, boolean optional) {
    // A client failure in step 1 is recorded and counted like a success, so the step still
    // completes.
    if (!isVsync(1)) {
      return;
    }
    recordFailure(result, api, optional);
    if (connectionStepDone()) {
      connect();
    }
  }

  final void abandonSignIn() {
    // Requested scopes become empty. Each optional sign-in API that has not already failed is
    // marked failed with code 17, so step 1 skips it and connect disconnects it.
    signInRequired = false;
    stateHolder.apiClient.availableScopes = Collections.emptySet();
    for (Api.ClientKey key : optionalApiKeys) {
      if (!stateHolder.failedConnections.containsKey(key)) {
        stateHolder.failedConnections.put(key, new ConnectionResult(17, null));
      }
    }
  }

  private final void disconnectSignInClient(boolean clearAccount) {
    SignInClient client = signInClient;
    if (client != null) {
      // The account is cleared only when asked and only on a connected client; the accessor is
      // dropped in all cases.
      if (client.isConnected() && clearAccount) {
        client.clearAccount();
      }
      client.disconnect();
      Checks.checkNotNull(clientConfig);
      accountAccessor = null;
    }
  }

  // Connects every client that has not already failed, once the previous step is complete.
  final void getRemoteService() {
    // Nothing happens while step 0 still has outstanding completions.
    if (remainingConnections != 0) {
      return;
    }
    if (!signInRequired || signInConnected) {
      ArrayList<Api.Client> clientsToConnect = new ArrayList<>();
      currentStep = 1;
      // The count covers every client. Already-failed clients are counted down at once, so with 3
      // clients and 1 failed the count drops to 2 for the remaining two. If all have failed, the
      // count ends at zero inside the loop.
      remainingConnections = stateHolder.clients.size();
      for (Api.ClientKey key : stateHolder.clients.keySet()) {
        if (stateHolder.failedConnections.containsKey(key)) {
          if (connectionStepDone()) {
            connect();
          }
          continue;
        }
        clientsToConnect.add(stateHolder.clients.get(key));
      }
      if (!clientsToConnect.isEmpty()) {
        pendingTasks.add(BackgroundExecutor.get().submit(new RemoteServiceTask(this, clientsToConnect)));
      }
    }
  }

  static void access$000(ConnectionController controller, SignInResponse response) {
    // Sign-in responses are only accepted during step 0.
    if (!controller.isVsync(0)) {
      return;
    }
    ConnectionResult result = response.getConnectionResult();
    // Sign-in success also needs a successful account resolution; otherwise the account result is
    // what fails the attempt.
    if (result.isSuccess()) {
      ResolveAccountResponse accountResponse = Checks.checkNotNull(response.getResolveAccountResponse());
      ConnectionResult accountResult = accountResponse.getConnectionResult();
      if (!accountResult.isSuccess()) {
        String description = String.valueOf(accountResult);
        Exception exception = new Exception();
        Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(description)),
            exception);
        controller.fail(accountResult);
        return;
      }
      // The account details are kept for connect, then step 1 starts.
      controller.signInConnected = true;
      controller.accountAccessor = Checks.checkNotNull(accountResponse.getAccountAccessor());
      controller.saveDefaultAccount = accountResponse.isSaveDefaultAccount();
      controller.useDefaultAccount = accountResponse.isUseDefaultAccount();
      controller.getRemoteService();
      return;
    }
    // A failed sign-in is tolerated only when every sign-in API is optional and there is no
    // resolution.
    if (controller.canIgnoreSignInFailure(result)) {
      controller.abandonSignIn();
      controller.getRemoteService();
      return;
    }
    controller.fail(result);
  }

  // Required scopes plus the scopes of optional APIs that have not failed.
  static Set access$100(ConnectionController controller) {
    ClientConfig config = controller.clientConfig;
    Set scopes;
    // With no config the result is empty; otherwise addAll works on a new copy, so the config's
    // required set is left unchanged.
    if (config == null) {
      scopes = Collections.emptySet();
    } else {
      Set requiredScopes = config.getRequiredScopes();
      scopes = new HashSet<>(requiredScopes);
      Map optionalSettings = controller.clientConfig.getOptionalApiSettings();
      for (Api api : (Set<Api>) optionalSettings.keySet()) {
        if (!controller.stateHolder.failedConnections.containsKey(api.getClientKey())) {
          scopes.addAll(((OptionalApiSettings) optionalSettings.get(api)).scopes);
        }
      }
    }
    return scopes;
  }

  private final void cancelPendingTasks() {
    List<Future<?>> tasks = pendingTasks;
    int size = tasks.size();
    for (int i = 0; i < size; i++) {
      // cancel(true) also interrupts tasks that are already running.
      tasks.get(i).cancel(true);
    }
    pendingTasks.clear();
  }

  // Remembers the failure to report: only a non-optional or resolvable one, and the one with the lowest priority.
  final void recordFailure(ConnectionResult result, Api<?> api, boolean optional) {
    // Example: an optional API failing with no resolution and no resolution intent goes only into
    // failedConnections. Two qualifying failures with priorities 2 then 1 keep the second; with
    // equal priorities the first stays.
    int priority = api.getBuilder().getPriority();
    if ((!optional || result.hasResolution()
        || availability.getErrorResolutionIntent(result.getErrorCode()) != null)
        && (this.failedResult == null || priority < failedResultPriority)) {
      this.failedResult = result;
      failedResultPriority = priority;
    }
    stateHolder.failedConnections.put(api.getClientKey(), result);
  }

  @Override
  public final <A extends Api.AnyClient, T extends ApiTask.Call<? extends ApiResult, A>> T execute(T call) {
    // Calls cannot run until the connection completes.
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }

  static boolean canIgnoreSignInFailure(ConnectionController controller, ConnectionResult result) {
    return controller.canIgnoreSignInFailure(result);
  }

  static boolean access$300(ConnectionController controller, int step) {
    return controller.isVsync(0);
  }

  static boolean isSignInRequired(ConnectionController controller) {
    return controller.signInRequired;
  }

  static void access$600(ConnectionController controller, ConnectionResult result) {
    controller.fail(result);
  }

  static Lock getLock(ConnectionController controller) {
    return controller.lock;
  }

  static SignInClient getSignInClient(ConnectionController controller) {
    return controller.signInClient;
  }

  static AccountAccessor getAccountAccessor(ConnectionController controller) {
    return controller.accountAccessor;
  }

  static ClientConfig getClientConfig(ConnectionController controller) {
    return controller.clientConfig;
  }

  static ClientStateHolder getStateHolder(ConnectionController controller) {
    return controller.stateHolder;
  }

  static ApiAvailability getAvailability(ConnectionController controller) {
    return controller.availability;
  }

  static Context getContext(ConnectionController controller) {
    return controller.context;
  }

  private static final String stepName(int step) {
    // Any non-zero step maps to the remote-service name.
    if (step != 0) {
      return "STEP_GETTING_REMOTE_SERVICE";
    }
    return "STEP_SERVICE_BINDINGS_AND_SIGN_IN";
  }

  /**
   * Does nothing; work for this state starts in changeRandomAccess.
   */
  @Override
  public final void startConnect() {}
}
