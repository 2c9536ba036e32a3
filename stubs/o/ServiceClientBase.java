// Stand-in name for Play services' GmsClient (the tree's app.ScopedServiceClient over the served
// BaseGmsClient) that the location and sign-in clients extend. It keeps the one member they
// override that the served client does not have (no behaviour of the served client reads it), and
// answers the served client interface's two remaining questions: no required features, and the
// scopes ScopedServiceClient makes available. It is also the tree's o.Api.Client (the client type
// that o.Api's builders build): those members hand on to the served client's counterparts.
package o;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public abstract class ServiceClientBase<T extends IInterface> extends app.ScopedServiceClient<T> implements Api.Client {
    protected ServiceClientBase(Context context, Looper looper, int serviceId, app.ClientConfig config, common.ConnectionCallbacks callbacks, ClientStateListener failureListener) {
        super(context, looper, serviceId, config, callbacks, failureListener);
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return getAvailableScopes();
    }

    public boolean isOptionalBehaviorEnabled() {
        return false;
    }

    @Override
    public abstract String getStartServiceAction();

    @Override
    public void connect(ClientCallbacks.ConnectionListener listener) {
        connect((ConnectionProgressReportCallbacks) listener);
    }

    @Override
    public void registerListener(ClientCallbacks.ServiceListener listener) {
        onUserSignOut(listener);
    }

    @Override
    public boolean isAvailable() {
        return providesSignIn();
    }

    @Override
    public void setAction(String action) {
        disconnect(action);
    }

    @Override
    public void getRemoteService(app.AccountAccessor accessor, Set<Scope> scopes) {
        getRemoteService(accessor == null ? null : IAccountAccessor.Stub.asInterface(accessor.asBinder()), scopes);
    }
}
