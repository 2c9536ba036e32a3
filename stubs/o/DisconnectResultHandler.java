// Stand-in for the status callback o.LocationClient passes when it turns location updates off on
// disconnect (Play services location, not served under this name): the client is going away, so
// the status is not acted on.
package o;

import com.google.android.gms.common.api.Status;

final class DisconnectResultHandler extends internal.StatusCallback.CallbackStub {
    private final LocationClient client;

    DisconnectResultHandler(LocationClient client) {
        this.client = client;
    }

    @Override
    public void onStatus(Status status) {
    }
}
