/*
 * A status callback whose handler does nothing with any status passed to it.
 */
package o;

import com.google.android.gms.common.api.Status;

final class RemovedStatusCallback extends StatusCallbacks.StatusCallback {

    @Override // o.StatusCallbacks.StatusCallback
    public final void onStatus(Status status) {
    }

    RemovedStatusCallback(TaskRemovedListener listener) {
    }
}
