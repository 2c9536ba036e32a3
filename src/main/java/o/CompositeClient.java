/*
 * Splits one set of API clients into two ClientDelegates, one for clients that require sign-in
 * (auth) and one for the rest (anon), and routes each request by its client key to the delegate
 * that owns it. Both delegates connect together, and each one's outcome lands in authResult or
 * anonResult through the static setters, which code outside the instance uses, such as the
 * callback objects built with this. handleResults merges the two outcomes into a single success or
 * failure, which is sent to ApiClient only in mode 2. The isConnected check runs under the shared
 * lock.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

final class CompositeClient implements ClientConnection {

   /**
    * Backed by a WeakHashMap, so a callback drops out of this set once nothing else holds it;
    * cancelPendingCallbacks cancels every remaining one and empties the set.
    */
   private final Set<PendingCallback> pendingCallbacks =
           Collections.newSetFromMap(new WeakHashMap<>());

   private final Looper looper;
   private final Lock lock;
   final ApiClient client;
   private final Context context;
   final ClientDelegate anonClient;
   final ClientDelegate authClient;

   /**
    * A null result means that delegate has not reported since the last connect, clearConnection or
    * suspension.
    */
   ConnectionResult authResult = null;
   ConnectionResult anonResult = null;

   private final Api.Client signInClient;
   private final Map<Api.ClientKey<?>, ClientDelegate> clientDelegates;

   private boolean connecting = false;

   /**
    * connect sets 2, which means results are sent to the client. In 1, results only cancel pending
    * callbacks and isConnected ignores the auth side. In 0, reaching a result callback is logged
    * as an error.
    */
   int mode = 0;
   /**
    * Built up by addSavedState and handed to notifyConnected on a mode-2 success.
    */
   Bundle savedState;

   private CompositeClient(Context context, ApiClient client,
                           Lock lock, Looper looper, ClientSettings clientSettings,
                           Map<Api.ClientKey<?>, Api.Client> authClients,
                           Map<Api.ClientKey<?>, Api.Client> anonClients,
                           ConnectionCallbacks connectionCallbacks,
                           Api.ClientBuilder<? extends ClientType, ClientOptions> clientBuilder,
      Api.Client signInClient,
                           ArrayList<ClientCallbacks> authListeners,
                           ArrayList<ClientCallbacks> anonListeners,
                           Map<Api<?>, Boolean> authOptions,
                           Map<Api<?>, Boolean> anonOptions) {
      this.context = context;
      this.client = client;
      this.lock = lock;
      this.looper = looper;
      this.signInClient = signInClient;
      // Only the auth delegate gets the ConnectionCallbacks and the client builder; the anon
      // delegate gets null for both.
      ClientDelegate anonClient = new ClientDelegate(context, client, lock, looper,
              clientSettings, anonClients, null, anonOptions,
              null, anonListeners, new AnonCallbacks(this, null));
      this.anonClient = anonClient;

      this.authClient = new ClientDelegate(context, this.client, this.lock, this.looper,
              clientSettings, authClients, connectionCallbacks, authOptions, clientBuilder,
              authListeners, new AuthCallbacks(this, null));

      // Maps each client key to its owning delegate, for isAuthRequest. Auth keys are put second,
      // so a key in both maps would go to auth; create never puts a key in both.
      ArrayMap delegateMap = new ArrayMap();
      Iterator keyIterator = anonClients.keySet().iterator();

      while (keyIterator.hasNext()) {
         Api.ClientKey<?> clientKey = (Api.ClientKey)keyIterator.next();
         delegateMap.put(clientKey, this.anonClient);
      }

      keyIterator = authClients.keySet().iterator();

      while (keyIterator.hasNext()) {
         Api.ClientKey<?> clientKey = (Api.ClientKey)keyIterator.next();
         delegateMap.put(clientKey, this.authClient);
      }

      this.clientDelegates = Collections.unmodifiableMap(delegateMap);
   }

   /**
    * Passes the suspension on to the client and forgets both results, so handleResults waits for
    * fresh reports from both delegates.
    */
   static void handleSuspended(CompositeClient composite, int code, boolean flag) {
      composite.client.notifySuspended(code, flag);
      composite.authResult = null;
      composite.anonResult = null;
   }

   public static CompositeClient create(Context context, ApiClient client, Lock lock, Looper looper, ClientSettings clientSettings, Map<Api.ClientKey<?>, Api.Client> clients, ConnectionCallbacks connectionCallbacks, Map<Api<?>, Boolean> optionalApis, Api.ClientBuilder<? extends ClientType, ClientOptions> clientBuilder, ArrayList<ClientCallbacks> callbacks) {
      Api.Client signInClient = null;
      ArrayMap authClients = new ArrayMap();
      ArrayMap anonClients = new ArrayMap();
      Iterator entryIterator = clients.entrySet().iterator();

      while(entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         Api.Client apiClient = (Api.Client)entry.getValue();
         // If several clients report isSignInClient, the last one in iteration order is kept.
         if (true == apiClient.isSignInClient()) {
            signInClient = apiClient;
         }
         // requiresSignIn alone decides which delegate owns the client.
         if (apiClient.requiresSignIn()) {
            authClients.put((Api.ClientKey)entry.getKey(), apiClient);
         } else {
            anonClients.put((Api.ClientKey)entry.getKey(), apiClient);
         }
      }

      // Needs at least one client that requires sign-in.
      Preconditions.checkState(true ^ authClients.isEmpty(), "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");
      ArrayMap authOptions = new ArrayMap();
      ArrayMap anonOptions = new ArrayMap();
      Iterator apiIterator = optionalApis.keySet().iterator();

      // Each optional API goes with its client's side; an API whose key is in neither map throws
      // an IllegalStateException.
      while(apiIterator.hasNext()) {
         Api api = (Api)apiIterator.next();
         Api.ClientKey clientKey = api.getClientKey();
         if (authClients.containsKey(clientKey)) {
            authOptions.put(api, optionalApis.get(api));
         } else {
            if (!anonClients.containsKey(clientKey)) {
               throw new IllegalStateException("Each API in the isOptionalMap must have a corresponding client in the clients map.");
            }

            anonOptions.put(api, optionalApis.get(api));
         }
      }

      ArrayList authCallbacks = new ArrayList();
      ArrayList anonCallbacks = new ArrayList();
      int size = callbacks.size();

      // Each callback goes to the auth list if authOptions contains its key, otherwise to the anon
      // list; if neither contains it, an IllegalStateException is thrown.
      for(int i = 0; i < size; ++i) {
         ClientCallbacks clientCallbacks = callbacks.get(i);
         if (authOptions.containsKey(clientCallbacks.clientKey)) {
            authCallbacks.add(clientCallbacks);
         } else {
            if (!anonOptions.containsKey(clientCallbacks.clientKey)) {
               throw new IllegalStateException("Each ClientCallbacks must have a corresponding API in the isOptionalMap");
            }

            anonCallbacks.add(clientCallbacks);
         }
      }

      return new CompositeClient(context, client, lock, looper, clientSettings, authClients, anonClients, connectionCallbacks, clientBuilder, signInClient, authCallbacks, anonCallbacks, authOptions, anonOptions);
   }

   /** Stores the given bundle, or merges it into the one already saved. */
   static void addSavedState(CompositeClient composite, Bundle bundle) {
      Bundle current = composite.savedState;
      // With nothing saved, the bundle is stored as is, even when null; otherwise its keys
      // overwrite the same keys in the saved bundle.
      if (current == null) {
         composite.savedState = bundle;
         return;
      }
      if (bundle != null) {
         current.putAll(bundle);
      }
   }

   /**
    * Returns null when no sign-in client was found. The request code is the identity hash of the
    * ApiClient, so each ApiClient gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the
    * extras of a matching intent that already exists.
    */
   private final PendingIntent createPendingIntent() {
      if (this.signInClient == null) {
         return null;
      } else {
         int id = System.identityHashCode(this.client);
         Context ctx = this.context;
         Intent intent = this.signInClient.getSignInIntent();
         return PendingIntents.getActivity(ctx, id, intent,
                 PendingIntents.flagsDefault | PendingIntent.FLAG_UPDATE_CURRENT);
      }
   }

   private static boolean isSuccess(ConnectionResult result) {
      return result != null && result.isSuccess();
   }

   /**
    * Error code 4 on the auth side still counts as connected in isConnected and makes auth
    * requests fail at once with status 4.
    */
   final boolean isAuthSignInRequired() {
      return this.authResult != null && this.authResult.getErrorCode() == 4;
   }

   /** Reports success or failure once the anonymous and authenticated results are known. */
   static void handleResults(CompositeClient composite) {
      if (isSuccess(composite.anonResult)) {
         // Success path: anon succeeded and auth either succeeded or failed only with code 4.
         if (isSuccess(composite.authResult) || composite.isAuthSignInRequired()) {
            int currentMode = composite.mode;
            // Mode 2 sends notifyConnected with the saved state, mode 1 only cancels pending
            // callbacks, and mode 0 logs.
            if (currentMode != 1) {
               if (currentMode != 2) {
                  Log.wtf("CompositeGAC",
                          "Attempted to call success callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor",
                          new AssertionError());
               } else {
                  Preconditions.checkNotNull(composite.client)
                          .notifyConnected(composite.savedState);
                  composite.cancelPendingCallbacks();
               }
            } else {
               composite.cancelPendingCallbacks();
            }
            // Resetting to 0 makes a later repeat call report nothing.
            composite.mode = 0;
            return;
         }
         // Anon succeeded but auth failed with some other code. If auth has not reported yet,
         // nothing happens until it does.
         ConnectionResult authResult = composite.authResult;
         if (authResult != null) {
            // In mode 1 the auth failure is not reported; pending callbacks are cancelled and mode
            // is left as is.
            if (composite.mode == 1) {
               composite.cancelPendingCallbacks();
               return;
            }
            composite.handleFailure(authResult);
            // The failure is reported first, then the anon connection is dropped.
            composite.anonClient.clearConnection();
            return;
         }
      } else {
         // Anon failed while auth succeeded, so the auth connection is dropped and the anon
         // failure is reported.
         if (composite.anonResult != null && isSuccess(composite.authResult)) {
            composite.authClient.clearConnection();
            composite.handleFailure(Preconditions.checkNotNull(composite.anonResult));
            return;
         }
         ConnectionResult anonResult = composite.anonResult;
         if (anonResult != null) {
            ConnectionResult authResult = composite.authResult;
            // Both failed: auth's result is reported only if its failurePriority is lower. For
            // example, auth 1 and anon 3 reports auth, while a tie reports anon. If either result
            // is still null, nothing is reported yet.
            if (authResult != null) {
               composite.handleFailure(composite.authClient.failurePriority
                       < composite.anonClient.failurePriority ? authResult : anonResult);
            }
         }
      }
   }

   /**
    * Each callback is cancelled before the set is emptied.
    */
   final void cancelPendingCallbacks() {
      Iterator iterator = this.pendingCallbacks.iterator();

      while(iterator.hasNext()) {
         ((PendingCallback)iterator.next()).cancel();
      }

      this.pendingCallbacks.clear();
   }

   private final void handleFailure(ConnectionResult result) {
      // Mode 2 reports the failure and then cancels, mode 1 only cancels, and mode 0 logs; every
      // case ends with mode 0.
      switch (this.mode) {
         case 1: {
            this.cancelPendingCallbacks();
            break;
         }
         case 2: {
            this.client.notifyFailed(result);
            this.cancelPendingCallbacks();
            break;
         }
         default: {
            Log.wtf("CompositeGAC", "Attempted to call failure callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor", new Exception());
         }
      }

      this.mode = 0;
   }

   private final boolean isAuthRequest(Requests.Request<? extends Result, ? extends Api.AnyClient> request) {
      Api.ClientKey clientKey = request.getClientKey();
      // A key neither delegate owns fails the null check with the message below. Otherwise the
      // owner is compared with authClient by equals.
      ClientDelegate delegate = this.clientDelegates.get(clientKey);
      Preconditions.checkNotNull(delegate, "GoogleApiClient is not configured to use the API required for this call.");
      return delegate.equals(this.authClient);
   }

   @Override
   public final <A extends Api.AnyClient, R extends Result, T extends Requests.Request<R, A>> T enqueue(T request) {
      if (this.isAuthRequest(request)) {
         // While auth is in the code-4 state, the request is not queued. It fails at once with
         // status 4 carrying the sign-in PendingIntent, which is null without a sign-in client.
         if (this.isAuthSignInRequired()) {
            com.google.android.gms.common.api.Status status =
                    new com.google.android.gms.common.api.Status(4, null, this.createPendingIntent());
            request.setFailedResult(status);
            return request;
         } else {
            this.authClient.enqueue(request);
            return request;
         }
      } else {
         this.anonClient.enqueue(request);
         return request;
      }
   }

   @Override
   public final void clearConnection() {
      // Results and mode are reset, both delegates are cleared and pending callbacks are
      // cancelled, so no stale outcome survives a reconnect.
      this.authResult = null;
      this.anonResult = null;
      this.mode = 0;
      this.anonClient.clearConnection();
      this.authClient.clearConnection();
      this.cancelPendingCallbacks();
   }

   @Override
   public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      // Both delegates are nested under one heading level two spaces deeper; String.valueOf turns
      // a null prefix into "null".
      String authPrefix = String.valueOf(prefix).concat("  ");
      writer.append(prefix).append("authClient").println(":");
      this.authClient.dump(authPrefix, fd, writer, args);
      writer.append(prefix).append("anonClient").println(":");
      this.anonClient.dump(authPrefix, fd, writer, args);
   }

   @Override
   public final <A extends Api.AnyClient, T extends Requests.Request<? extends Result, A>> T execute(T request) {
      if (this.isAuthRequest(request)) {
         if (this.isAuthSignInRequired()) {
            request.setFailedResult(new com.google.android.gms.common.api.Status(4, null, this.createPendingIntent()));
            return request;
         } else {
            return this.authClient.execute(request);
         }
      } else {
         return this.anonClient.execute(request);
      }
   }

   @Override
   public final void disconnect() {
      this.anonClient.disconnect();
      this.authClient.disconnect();
   }

   @Override
   public final void connect() {
      // Mode and results are reset before either delegate starts, so outcomes from an earlier
      // attempt cannot mix with this one; the anon delegate is started first.
      this.mode = 2;
      this.connecting = false;
      this.authResult = null;
      this.anonResult = null;
      this.anonClient.connect();
      this.authClient.connect();
   }

   @Override
   public final boolean isConnected() {
      boolean connected = true;
      this.lock.lock();
      try {
         // Connected needs the anon delegate connected and, on the auth side, a connection, the
         // code-4 state or mode 1. The lock keeps this read consistent with the fields that
         // callbacks update.
         connected = this.anonClient.isConnected() && (this.authClient.isConnected() || this.isAuthSignInRequired() || this.mode == 1) ? connected : false;
      } finally {
         this.lock.unlock();
      }

      return connected;
   }

   /**
    * The static accessors below expose private state to code given this instance, such as the
    * delegates' callback objects.
    */
   static boolean isConnecting(CompositeClient composite) {
      return composite.connecting;
   }

   static void setConnecting(CompositeClient composite, boolean connecting) {
      composite.connecting = connecting;
   }

   static void setAuthResult(CompositeClient composite, ConnectionResult result) {
      composite.authResult = result;
   }

   static void setAnonResult(CompositeClient composite, ConnectionResult result) {
      composite.anonResult = result;
   }

   static Lock getLock(CompositeClient composite) {
      return composite.lock;
   }

   static ClientDelegate getAuthClient(CompositeClient composite) {
      return composite.authClient;
   }

   static ClientDelegate getAnonClient(CompositeClient composite) {
      return composite.anonClient;
   }

   static ConnectionResult getAuthResult(CompositeClient composite) {
      return composite.authResult;
   }
}
