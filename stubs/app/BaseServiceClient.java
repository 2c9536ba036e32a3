package app;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import java.util.Set;
import java.util.concurrent.Executor;

/** Stand-in for Play services' base client under the member names ScopedServiceClient uses; the served BaseGmsClient does the work. */
public abstract class BaseServiceClient<T extends IInterface> extends BaseGmsClient<T> {
    protected BaseServiceClient(Context context, Looper looper, ServiceBinder binder, internal.ApiAvailability availability, int serviceId,
            ConnectionListenerAdapter connected, FailureListenerAdapter failed, String clientName) {
        // Ignores the binder and availability arguments and passes the shared instances, whereas
        // Play services' client passes on the ones it is given.
        super(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), serviceId, connected, failed,
                clientName);
    }

    protected abstract Set<Scope> getClientScopes();

    protected abstract Executor getBindExecutor();

    @Override
    public final Set<Scope> getScopes() {
        return getClientScopes();
    }

    @Override
    protected final Executor getBindServiceExecutor() {
        return getBindExecutor();
    }

    protected final boolean requiresScopes() {
        return requiresSignIn();
    }
}
