/*
 * Request whose result is the nested "data" Bundle taken from a response Bundle.
 */
package app;

import android.os.Bundle;

final class BundleIpcRequest extends Request<Bundle> {
    BundleIpcRequest(int requestId, int type, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override
    final void handleResponse(Bundle bundle) {
        Bundle data = bundle.getBundle("data");
        // A response without a "data" entry yields Bundle.EMPTY, so finish never receives null.
        if (data == null) {
            data = Bundle.EMPTY;
        }
        finish(data);
    }

    @Override
    final boolean isOneWay() {
        return false;
    }
}
