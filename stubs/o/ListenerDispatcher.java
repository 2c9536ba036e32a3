// Stand-in for Play services' listener holder under the name o.LocationNotifier uses: passes each
// new location to the listener it holds.
package o;

import android.location.LocationListener;

final class ListenerDispatcher {
    private final LocationListener listener;

    ListenerDispatcher(LocationListener listener) {
        this.listener = listener;
    }

    void notifyListener(LocationUpdateNotifier notifier) {
        listener.onLocationChanged(notifier.location);
    }
}
