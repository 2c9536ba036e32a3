/*
 * Receives the service-binding report for one API client and feeds it into a shared
 * ConnectingState. The state is held only weakly, so once it has been collected the callback does
 * nothing. Under the state's lock, a failed status is recorded together with this listener's API
 * and auto-resolve flag, and the state advances when its current step is complete. ResolveTask
 * also reads the auto-resolve flag to sort clients.
 */
package o;

import android.os.Looper;

import java.lang.ref.WeakReference;

final class ConnectionCallbackListener implements BaseClient.ProgressCallbacks {
    private final boolean autoResolve;
    private final ApiDescriptor<?> callback;
    private final WeakReference<ConnectingState> clientRef;

    public ConnectionCallbackListener(ConnectingState state, ApiDescriptor<?> api, boolean autoResolve) {
        this.clientRef = new WeakReference<>(state);
        this.callback = api;
        this.autoResolve = autoResolve;
    }

    @Override
    public final void onReportServiceBinding(ConnectionStatus status) {
        ConnectingState state = this.clientRef.get();
        if (state != null) {
            // checkState rejects calls made from any thread other than the one running the looper
            // of the owner's apiClient.
            Checks.checkState(Looper.myLooper() == ConnectingState.getOwner(state).apiClient.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            ConnectingState.getLock(state).lock();
            try {
                // The report is handled only when access$300(state, 0) returns true; otherwise it
                // is dropped, and finally still releases the lock.
                if (ConnectingState.access$300(state, 0)) {
                    if (!status.isSuccess()) {
                        state.reportFailure(status, this.callback, this.autoResolve);
                    }
                    // This is checked after any failure is recorded, so a failing report can still
                    // complete the step and advance the state.
                    if (state.isStepComplete()) {
                        state.advance();
                    }
                }
            } finally {
                ConnectingState.getLock(state).unlock();
            }
        }
    }

    static boolean isAutoResolve(ConnectionCallbackListener listener) {
        return listener.autoResolve;
    }
}
