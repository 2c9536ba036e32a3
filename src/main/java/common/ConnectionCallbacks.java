/*
 * Callbacks for a connection that connects with a bundle or is suspended.
 */
package common;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
