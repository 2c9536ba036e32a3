/*
 * Declares a connection listener that adds, to the inherited connection callbacks, a hook
 * reporting a failed connection for a given API.
 */
package app;

import com.google.android.gms.common.ConnectionResult;

public interface ApiConnectionListener extends common.ConnectionCallbacks {
    void handleConnectionFailure(ConnectionResult connectionResult, o.Api<?> api, boolean forceFling);
}
