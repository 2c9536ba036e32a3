/*
 * Api bundles a display name, a builder that creates a client, and a key for that client type. The
 * builder comes back from two getters that return the same object. ClientBuilder's
 * buildClientLegacy forwards to buildClient, and the default buildClient throws, so a concrete
 * builder has to override it. Client declares the connection lifecycle and the service queries a
 * built client answers. ApiOptions nests the option shapes an Api can be parameterized with, and
 * its constant creates a DummyOptions when the interface is initialized.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import app.AccountAccessor;
import app.ClientConfig;
import com.google.android.gms.common.Feature;

public final class Api<O extends Api.ApiOptions> {
   public final Api.ClientBuilder<?, O> clientBuilder;
   final Api.ApiClientKey<?> clientKey;
   public final String name;

   /**
    * The shared type parameter C ties the builder's client type to the key's client type, so a
    * builder and a key can only be paired for the same Client.
    */
   public <C extends Api.Client> Api(String name, Api.ClientBuilder<C, O> clientBuilder, Api.ApiClientKey<C> clientKey) {
      this.name = name;
      this.clientBuilder = clientBuilder;
      this.clientKey = clientKey;
   }

   /**
    * This getter and getClientBuilder return the same field; this one only exposes it as its
    * BaseBuilder supertype.
    */
   public final Api.BaseBuilder<?, O> getBaseBuilder() {
      return this.clientBuilder;
   }

   public final Api.ClientBuilder<?, O> getClientBuilder() {
      return this.clientBuilder;
   }

   /**
    * Returns the key widened to ClientKey, so callers outside the package see only the base key
    * type.
    */
   public final Api.ClientKey<?> getClientKey() {
      return this.clientKey;
   }

   public final String getName() {
      return this.name;
   }

   public abstract static class BaseBuilder<T extends Api.ClientBase, O> {
      /**
       * By default no scopes are implied, whatever options are passed.
       */
      public List<Scope> getImpliedScopes(O options) {
         return Collections.emptyList();
      }

      public int getPriority() {
         // The default priority is Integer.MAX_VALUE unless a subclass overrides this.
         return Integer.MAX_VALUE;
      }
   }

   public abstract static class ClientBuilder<T extends Api.Client, O> extends Api.BaseBuilder<T, O> {
      @Deprecated
      public T buildClientLegacy(Context context, Looper looper, ClientConfig config, O options, LegacyClientCallbacks.StateCallback callback, LegacyClientCallbacks.StateListener listener) {
         // Every argument is forwarded unchanged, so overriding buildClient alone covers both
         // entry points.
         return this.buildClient(context, looper, config, options, callback, listener);
      }

      public T buildClient(Context context, Looper looper, ClientConfig config, O options, ClientStateCallback callback, ClientStateListener listener) {
         // Concrete builders must override this, or building a client fails at runtime.
         throw new UnsupportedOperationException("buildClient must be implemented");
      }
   }

   public interface Client extends Api.ClientBase {
      void connect(ClientCallbacks.ConnectionListener listener);

      void registerListener(ClientCallbacks.ServiceListener listener);

      void disconnect();

      void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

      Feature[] getAvailableFeatures();

      String getEndpointPackageName();

      Set<Scope> getScopes();

      Intent getSignInIntent();

      String getStartServiceAction();

      boolean isAvailable();

      boolean isConnected();

      boolean isConnecting();

      void setAction(String action);

      boolean requiresAccount();

      boolean requiresSignIn();

      void getRemoteService(AccountAccessor handle, Set<Scope> scopes);

      int getMinApkVersion();
   }

   public interface ClientBase {
   }

   /**
    * Neither key class declares fields or overrides equals, so keys compare by identity.
    */
   public static final class ApiClientKey<C extends Api.Client> extends Api.ClientKey<C> {
   }

   public static class ClientKey<C extends Api.ClientBase> {
   }

   public interface ApiOptions {
      /**
       * An interface field is implicitly static final, so initialize runs once, when ApiOptions is
       * initialized.
       */
      boolean initialized = initialize();

      static boolean initialize() {
         // The created instance is discarded, and the method always returns true.
         new Api.ApiOptions.DummyOptions((byte)0);
         return true;
      }

      public interface AccountOptions extends ResourceOptions, FocusedOptions {
         Account getAccount();
      }

      public interface GoogleOptions extends ResourceOptions {
         GoogleSignInAccount getSignInAccount();
      }

      final class DummyOptions implements FocusedOptions {
         private DummyOptions() {
         }

         /**
          * The byte argument is ignored; it only delegates to the private no-argument constructor.
          */
         DummyOptions(byte marker) {
            this();
         }
      }
   }
}
