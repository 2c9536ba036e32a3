/*
 * Binder callback interface through which a service reports a connection, with a Bundle or a
 * connection-info object, and status changes.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import o.ParcelableContainer;

public interface ServiceCallbacks extends IInterface {
    void onServiceConnected(int i, IBinder iBinder, Bundle bundle);

    void onStatusChanged(int i, Bundle bundle);

    void onServiceConnectedWithInfo(int i, IBinder iBinder, ParcelableContainer connectionInfo);
}
