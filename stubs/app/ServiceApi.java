/*
 * Declares the client's connection, sign-out, scope, status and service-info calls under the names
 * BoundServiceClient uses.
 */
package app;

import android.content.Intent;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/** Stand-in for Play services' Api.Client as BoundServiceClient names its members (o.Api.Client names them otherwise). */
public final class ServiceApi {
    private ServiceApi() {}

    public interface Client {
        void connect(o.ClientCallbacks.ConnectionListener progress);

        void disconnect();

        void disconnect(String reason);

        void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

        void onUserSignOut(o.ClientCallbacks.ServiceListener callback);

        void getRemoteService(AccountAccessor accessor, Set<Scope> scopes);

        Set<Scope> getScopes();

        boolean isConnected();

        boolean isConnecting();

        boolean requiresSignIn();

        boolean providesSignIn();

        boolean requiresAccount();

        Intent getSignInIntent();

        String getLastDisconnectMessage();

        String getServicePackageName();

        int getMinimumVersion();

        Feature[] getFeatures();
    }
}
