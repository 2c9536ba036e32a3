package app;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Stand-in for Play services' adapter of a connection-failed listener to the served base client's. */
final class FailureListenerAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    private final o.ClientStateListener listener;

    FailureListenerAdapter(o.ClientStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
