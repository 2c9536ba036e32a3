package app;

import android.os.Bundle;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Stand-in for Play services' adapter of connection callbacks to the served base client's. */
final class ConnectionListenerAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    private final common.ConnectionCallbacks callbacks;

    ConnectionListenerAdapter(common.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle bundle) {
        callbacks.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
