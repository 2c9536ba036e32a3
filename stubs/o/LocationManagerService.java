// Stand-in for Play services location's remote location-manager interface (not served under this
// name): the calls o.LocationClient makes on it, which internal.LocationServiceProxy sends.
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationManagerService extends IInterface {
    void setMode(boolean enabled) throws RemoteException;

    void setModeWithCallback(boolean enabled, internal.StatusCallback callback) throws RemoteException;

    void checkSettings(SettingsCheckRequest request, SettingsResultCallbackBinder callback, String tag) throws RemoteException;

    void updateRequest(LocationUpdateRequest request) throws RemoteException;

    void sendRegistration(internal.RegistrationData registration) throws RemoteException;
}
