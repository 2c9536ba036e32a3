/*
 * Binder listener that passes each location update to its ListenerDispatcher as a
 * LocationUpdateNotifier, one at a time under its own lock.
 */
package o;

import android.location.Location;

final class LocationNotifier extends LocationListenerBinder {
  private ListenerDispatcher delegate;

  LocationNotifier(ListenerDispatcher delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onLocationChanged(Location location) {
    synchronized (this) {
      delegate.notifyListener(new LocationUpdateNotifier(this, location));
    }
  }
}
