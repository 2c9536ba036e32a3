// Stand-in for Play services location's update-request factory (not served under this name): the
// requests that remove a location listener or a pending-intent callback (operation 2).
package o;

import android.os.IInterface;

final class UpdateRequests {
    private UpdateRequests() {
    }

    static LocationUpdateRequest removeListener(LocationNotifier listener, IInterface callback) {
        return new LocationUpdateRequest(2, null, listener, callback);
    }

    static LocationUpdateRequest removeCallback(PendingIntentCallback pendingIntentCallback, IInterface callback) {
        return new LocationUpdateRequest(2, null, pendingIntentCallback, callback);
    }
}
