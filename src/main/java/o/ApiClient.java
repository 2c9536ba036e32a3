/*
 * Builds a client from the APIs registered on its builder. build() checks the API set, derives one
 * ClientSettings, creates one client per API and stores each under its client key, then passes all
 * of this to ApiClientImpl. Each built instance goes into a process-wide registry that holds it
 * weakly, so an entry disappears once nothing else references the client. The base class makes
 * several operations throw UnsupportedOperationException, so a subclass must override each one its
 * callers use.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public abstract class ApiClient {
    /**
     * WeakHashMap is not thread-safe, so callers synchronize on this set while changing it, as
     * build() does.
     */
    private static final Set<ApiClient> registry = Collections.newSetFromMap(new WeakHashMap());

    @Deprecated
    public static final class Builder {
        private Account account;
        private final Context context;
        private int clientFactory;
        private ApiAvailability className;
        /**
         * Options for each added API, keyed by API; build() requires at least one entry and reads
         * the sign-in options from it.
         */
        public final Map<ClientApi<?>, ClientApi.ApiOptions> packageName;
        private OnConnectionFailedListener unresolvedListener;
        private String mode;
        private Looper clientFlags;
        private String scopes;
        private final Map<ClientApi<?>, ApiSettings> apis;
        private ClientApi.ClientBuilder<? extends SignInClient, SignInOptions> className1;
        private LifecycleHost clientClassName;
        public final ArrayList<ConnectionCallbacks> packageName1;
        /**
         * Both scope sets start empty; build() fails when a sign-in API is present and the two
         * sets differ.
         */
        public final Set<Scope> className2;
        public final ArrayList<OnConnectionFailedListener> mHandler;
        public final Set<Scope> connectionCallbacks;
        private View mTintIconList;
        /**
         * Starts at -1; build() registers with AutoManageHelper only when this is zero or more.
         */
        private int removeCallbacksAndMessages;

        public Builder(Context context2) {
            this.className2 = new HashSet();
            this.connectionCallbacks = new HashSet();
            this.apis = new ArrayBackedMap();
            this.packageName = new ArrayBackedMap();
            this.removeCallbacksAndMessages = -1;
            this.className = ApiAvailability.DEFAULT;
            this.className1 = SignIn.CLIENT_BUILDER;
            this.packageName1 = new ArrayList<>();
            this.mHandler = new ArrayList<>();
            this.context = context2;
            // Defaults are the main looper, used for the clients and ApiClientImpl, plus the
            // context's package name and runtime class name, which go into ClientSettings.
            this.clientFlags = context2.getMainLooper();
            this.mode = context2.getPackageName();
            this.scopes = context2.getClass().getName();
        }

        public final ApiClient build() {
            if (packageName.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            // Default sign-in options apply unless the sign-in API was added with options of its
            // own.
            SignInOptions signInConfig = SignInOptions.DEFAULT;
            if (packageName.containsKey(SignIn.API)) {
                signInConfig = (SignInOptions) packageName.get(SignIn.API);
            }
            ClientSettings signInOptions = new ClientSettings(null, className2, apis, 0, null, mode, scopes, signInConfig);
            // An API counts as optional when these settings hold an entry for it.
            final Map optionalApiSettings = signInOptions.optionalApiSettings;
            Map map2 = new ArrayBackedMap<>();
            Map map3 = new ArrayBackedMap<>();
            ArrayList<ClientCallbacks> list = new ArrayList<ClientCallbacks>();
            final Iterator<ClientApi<?>> iterator = this.packageName.keySet().iterator();
            int n = 0;
            ClientApi signInApi = null;
            while (iterator.hasNext()) {
                final ClientApi<?> key = iterator.next();
                final Object options = packageName.get(key);
                boolean isOptional;
                if (optionalApiSettings.get(key) != null) {
                    isOptional = true;
                } else {
                    isOptional = false;
                }
                map2.put(key, isOptional);
                // One callbacks object per API is passed to buildClient for both listener
                // arguments and is also collected into the list handed to ApiClientImpl.
                final ClientCallbacks callbacks = new ClientCallbacks(key, isOptional);
                list.add(callbacks);
                final ClientApi.ClientBuilder<?, ?> clientBuilder = key.clientBuilder;
                // An API without a builder aborts the build here with a NullPointerException.
                Objects.requireNonNull(clientBuilder, "null reference");
                final ClientApi.Client client = ((ClientApi.ClientBuilder) clientBuilder).buildClient(context, clientFlags, signInOptions, options, callbacks, callbacks);
                map3.put(key.clientKey, client);
                // n reflects only the last priority-1 API seen: options present gives 1, absent
                // gives 0, so a later API can reset an earlier 1.
                if (clientBuilder.getPriority() == 1) {
                    n = options != null ? 1 : 0;
                }
                // Only one client may provide sign-in; a second one throws and names both APIs.
                if (client.providesSignIn()) {
                    if (signInApi != null) {
                        final String apiName = key.name;
                        final String otherApiName = signInApi.name;
                        // 21 is the length of the fixed joining text, so the buffer fits the whole
                        // message.
                        final StringBuilder sb = new StringBuilder(String.valueOf(apiName).length() + 21 + String.valueOf(otherApiName).length());
                        sb.append(apiName);
                        sb.append(" cannot be used with ");
                        sb.append(otherApiName);
                        throw new IllegalStateException(sb.toString());
                    }
                    signInApi = key;
                }
            }
            if (signInApi != null) {
                // Options on a priority-1 API are rejected when a sign-in API is also present.
                if (n != 0) {
                    final String apiName = signInApi.name;
                    // 82 is the length of this message's fixed text.
                    final StringBuilder sb2 = new StringBuilder(String.valueOf(apiName).length() + 82);
                    sb2.append("With using ");
                    sb2.append(apiName);
                    sb2.append(", GamesOptions can only be specified within GoogleSignInOptions.Builder");
                    throw new IllegalStateException(sb2.toString());
                }
                final String apiName = signInApi.name;
                if (!className2.equals(connectionCallbacks)) {
                    throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", new Object[] { signInApi.name }));
                }
            }
            // The sign-in mode is derived from every built client; ApiClientImpl receives a new
            // lock, the optional flag for each API, both listener lists and the clients keyed by
            // client key.
            final int signInMode = ApiClientImpl.getSignInMode(map3.values(), true);
            final ApiClientImpl apiClient = new ApiClientImpl(context, new ReentrantLock(), clientFlags, signInOptions, className, className1, map2, packageName1, mHandler, map3, removeCallbacksAndMessages, signInMode, list);
            // The add happens under the set's monitor because the weak-keyed set has no locking of
            // its own.
            synchronized (registry()) {
                registry().add(apiClient);
            }
            if (removeCallbacksAndMessages >= 0) {
                AutoManageHelper.from(null).register(removeCallbacksAndMessages, apiClient, null);
            }
            return apiClient;
        }
    }

    @Deprecated
    public interface ConnectionCallbacks extends BaseConnectionCallbacks {
    }

    @Deprecated
    public interface OnConnectionFailedListener extends BaseConnectionFailedListener {
    }

    static Set registry() {
        return registry;
    }

    /**
     * Each of these defaults throws, so a subclass must override any that its callers invoke.
     */
    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void addConnectionCallbacks(ClientConnectionListener listener) {
        throw new UnsupportedOperationException();
    }

    public void addOnConnectionFailedListener(ClientConnectionListener listener) {
        throw new UnsupportedOperationException();
    }

    public <A extends ClientApi.AnyClient, T extends ApiCalls.ApiCall<? extends ApiResult, A>> T enqueue(T call) {
        throw new UnsupportedOperationException();
    }

    public <A extends ClientApi.AnyClient, R extends ApiResult, T extends ApiCalls.ApiCall<R, A>> T execute(T call) {
        throw new UnsupportedOperationException();
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public abstract void registerConnectionFailedListener(OnConnectionFailedListener onConnectionFailedListener);

    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener onConnectionFailedListener);
}
