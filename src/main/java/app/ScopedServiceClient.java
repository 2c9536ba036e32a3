/*
 * Base for service clients that carry an account and a fixed set of OAuth scopes taken from a
 * ClientConfig. Its constructors chain from the public signatures to a protected one. That one
 * wraps the callbacks, hands everything to BaseServiceClient, and validates the scopes once
 * through the expandScopes hook. Afterwards the account and scopes are read-only.
 */
package app;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedServiceClient<T extends IInterface> extends BaseServiceClient<T> implements com.google.android.gms.common.api.Api.Client, ScopeProvider {
    private final Account account;
    private final ClientConfig adapters;
    private final Set<com.google.android.gms.common.api.Scope> scopes;

    @Override // app.ScopeProvider
    public Set<com.google.android.gms.common.api.Scope> getAvailableScopes() {
        // Without requiresScopes the client reports an empty set, even when scopes were
        // configured.
        return requiresScopes() ? this.scopes : Collections.emptySet();
    }

    @Deprecated
    public ScopedServiceClient(Context context, Looper looper, int i, ClientConfig clientSettings, o.LegacyClientCallbacks.StateCallback onConnected, o.LegacyClientCallbacks.StateListener onFailed) {
        // The deprecated overload only casts its callbacks to the newer types and forwards them.
        this(context, looper, i, clientSettings, (common.ConnectionCallbacks) onConnected, (o.ClientStateListener) onFailed);
    }

    public ScopedServiceClient(Context context, Looper looper, int i, ClientConfig clientSettings, common.ConnectionCallbacks connectionListener, o.ClientStateListener failureListener) {
        // Fills in the process-wide ServiceBinder and availability singletons and adapts both
        // listeners before delegating.
        this(context, looper, ServiceBinder.getInstance(context), internal.ApiAvailability.getInstance(), i, clientSettings, ListenerAdapters.adaptConnectionListener(connectionListener), ListenerAdapters.adaptFailureListener(failureListener));
    }

    protected ScopedServiceClient(Context context, Looper looper, ServiceBinder serviceBinder, internal.ApiAvailability availabilityHelper, int i, ClientConfig clientSettings, common.ConnectionCallbacks connectionListener, o.ClientStateListener failureListener) {
        // Non-null listeners are wrapped in adapter objects and null ones pass through as null.
        // The config's secondary tag is forwarded as well.
        super(context, looper, serviceBinder, availabilityHelper, i, connectionListener == null ? null : new ConnectionListenerAdapter(connectionListener), failureListener == null ? null : new FailureListenerAdapter(failureListener), clientSettings.getSecondaryTag());
        this.adapters = clientSettings;
        this.account = clientSettings.getAccount();
        // expandScopes runs here, while the constructor is still executing, so an override must
        // not depend on subclass fields, which are not yet set.
        this.scopes = validateScopes(clientSettings.getAllRequiredScopes());
    }

    private final Set<com.google.android.gms.common.api.Scope> validateScopes(Set<com.google.android.gms.common.api.Scope> set) {
        Set<com.google.android.gms.common.api.Scope> expandScopes = expandScopes(set);
        for (com.google.android.gms.common.api.Scope scope : expandScopes) {
            // Any scope the hook adds that was not in the original set throws
            // IllegalStateException. The hook may therefore drop scopes but never add new ones.
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return expandScopes;
    }

    /**
     * The default hook returns the input set unchanged, so validation always passes.
     */
    protected Set<com.google.android.gms.common.api.Scope> expandScopes(Set<com.google.android.gms.common.api.Scope> set) {
        return set;
    }

    @Override // app.BaseServiceClient
    protected final Set<com.google.android.gms.common.api.Scope> getClientScopes() {
        return this.scopes;
    }

    @Override // app.BaseServiceClient
    public final Account getAccount() {
        return this.account;
    }

    @Override // app.BaseServiceClient
    protected final Executor getBindExecutor() {
        return null;
    }
}
