/*
 * Binds to the location manager service through ServiceClientBase and keeps three maps of
 * registrations made with it. On disconnect, each map is drained under its own lock, with one
 * removal request sent to the service per entry. A mode switched on by updateLocationSettings is
 * then switched off before the base class disconnects. updateLocationSettings picks between two
 * service calls by the service's reported feature versions and records the new mode.
 * requestLocationUpdates validates its arguments and sends a settings check with a binder that
 * carries the result back.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.Feature;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class LocationClient extends ServiceClientBase {
  /**
   * Values are cast to LocationNotifier when disconnect drains this map, so a value of any other
   * type would fail there with ClassCastException.
   */
  private final Map listenerMap = new HashMap();
  private final Map pendingIntentMap = new HashMap();
  private final Map listenerKeyMap = new HashMap();
  /**
   * Last mode passed to updateLocationSettings; disconnect sends a disable only when it is true.
   */
  private boolean hasLocationUpdates;
  private final String clientName;

  public LocationClient(Context context, Looper looper, app.ClientConfig configuration, common.ConnectionCallbacks connectionListener, ClientStateListener failureListener, String clientName) {
    super(context, looper, 23, configuration, connectionListener, failureListener);
    this.clientName = clientName;
  }

  // True when the service offers the feature in at least the requested version.
  private final boolean hasFeature(Feature feature) {
    Feature[] available = getAvailableFeatures();
    if (available == null) {
      return false;
    }
    int length = available.length;
    int index = 0;
    Feature match;
    // Linear search by name; match ends as null when no available feature has the same name.
    while (true) {
      if (index >= length) {
        match = null;
        break;
      }
      match = available[index];
      if (feature.getName().equals(match.getName())) {
        break;
      }
      ++index;
    }

    if (match == null) {
      return false;
    }
    // A name match is not enough: requested version 2 passes against available version 3 but fails
    // against version 1.
    return match.getVersion() >= feature.getVersion();
  }

  @Override
  public final void disconnect() {
    synchronized (this) {
      if (isConnected()) {
        // Any exception from the removal calls is logged and swallowed so super.disconnect still
        // runs; a map whose loop threw is left uncleared.
        try {
          synchronized (listenerMap) {
            for (LocationNotifier notifier : (Collection<LocationNotifier>) listenerMap.values()) {
              ((LocationManagerService) getService()).updateRequest(UpdateRequests.removeListener(notifier, null));
            }

            listenerMap.clear();
          }

          synchronized (pendingIntentMap) {
            for (PendingIntentCallback callback : (Collection<PendingIntentCallback>) pendingIntentMap.values()) {
              ((LocationManagerService) getService()).updateRequest(UpdateRequests.removeCallback(callback, null));
            }

            pendingIntentMap.clear();
          }

          synchronized (listenerKeyMap) {
            // Keyed listeners are removed with a LocationUpdateRequest built here rather than
            // through UpdateRequests.
            for (KeyedListener listener : (Collection<KeyedListener>) listenerKeyMap.values()) {
              ((LocationManagerService) getService()).updateRequest(new LocationUpdateRequest(2, null, listener, null));
            }

            listenerKeyMap.clear();
          }

          boolean enabled = hasLocationUpdates;
          if (enabled) {
            // The result of switching the mode off goes to a DisconnectResultHandler for this
            // client.
            updateLocationSettings(false, new DisconnectResultHandler(this));
          }
        } catch (Exception e) {
          Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
        }
      }

      // Runs even when the client was not connected or cleanup threw.
      super.disconnect();
    }
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.location.internal.GoogleLocationManagerService.START";
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    // A service object in the same process is used directly; otherwise calls go through a
    // LocationServiceProxy around the raw binder.
    return local instanceof LocationManagerService ? (LocationManagerService) local : new internal.LocationServiceProxy(binder);
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    Bundle extras = new Bundle();
    extras.putString("client_name", clientName);
    return extras;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return LocationFeatures.ALL_FEATURES;
  }

  public final void updateLocationSettings(boolean enabled, internal.StatusCallback callback) throws RemoteException {
    if (hasFeature(LocationFeatures.MODE_CALLBACK_FEATURE)) {
      ((LocationManagerService) getService()).setModeWithCallback(enabled, callback);
    } else {
      // Older services take no callback, so success is reported here.
      ((LocationManagerService) getService()).setMode(enabled);
      callback.onStatus(com.google.android.gms.common.api.Status.RESULT_SUCCESS);
    }

    // Set only after the service call returns, so a RemoteException leaves the old mode recorded.
    hasLocationUpdates = enabled;
  }

  @Override
  public final int getMinApkVersion() {
    return 11717000;
  }

  public final void requestLocationUpdates(SettingsCheckRequest request, ResultListeners.SettingsResultListener listener, String tag) throws RemoteException {
    // Both checks run before the service is touched, so a null argument sends nothing.
    Checks.checkArgument(request != null, "locationSettingsRequest can't be null nor empty.");
    Checks.checkArgument(listener != null, "listener can't be null.");
    SettingsResultCallbackBinder callbackBinder = new SettingsResultCallbackBinder(listener);
    ((LocationManagerService) getService()).checkSettings(request, callbackBinder, null);
  }

  @Override
  public final boolean isOptionalBehaviorEnabled() {
    return true;
  }
}
