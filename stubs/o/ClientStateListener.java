package o;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' connection-failed listener. */
public interface ClientStateListener {
    void onConnectionFailed(ConnectionResult result);
}
