/*
 * Checks service availability for the pending clients, then either reports a failure or starts
 * connecting them. Clients are split into those that require services and are not auto-resolved,
 * and all the others. A nonzero check result is posted to the owner as a ResolveTaskStep. On
 * success, an optional deferred client is started and each client connects with its listener,
 * except that a required-service client whose own check fails gets a CallbackStep instead.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ResolveTask extends ClientTask {
    private final Map<ApiDescriptor.Client, ConnectionCallbackListener> pending;
    final ConnectingState client;

    public ResolveTask(ConnectingState state, Map map) {
        super(state, null);
        this.client = state;
        this.pending = map;
    }

    @Override
    public final void runTask() {
        AvailabilityChecker checker = new AvailabilityChecker(ConnectingState.getAvailability(this.client));
        List<ApiDescriptor.Client> requiring = new ArrayList<>();
        List<ApiDescriptor.Client> others = new ArrayList<>();
        for (ApiDescriptor.Client next : this.pending.keySet()) {
            // A client goes into requiring only if it needs services and its listener's
            // autoResolve flag is false.
            if (next.requiresServices() && !ConnectionCallbackListener.isAutoResolve(this.pending.get(next))) {
                requiring.add(next);
                continue;
            }
            others.add(next);
        }
        // If the chosen list is empty, i stays -1. An empty pending map therefore posts a failure
        // status with code -1.
        int i = -1;
        if (requiring.isEmpty()) {
            // Stop at the first client that passes the check.
            int size = others.size();
            int index = 0;
            while (index < size) {
                ApiDescriptor.Client api = others.get(index);
                i = checker.check(ConnectingState.getContext(this.client), api);
                index++;
                if (i == 0) {
                    break;
                }
            }
        } else {
            // Stop at the first client that fails the check.
            int size2 = requiring.size();
            int index2 = 0;
            while (index2 < size2) {
                ApiDescriptor.Client api2 = requiring.get(index2);
                i = checker.check(ConnectingState.getContext(this.client), api2);
                index2++;
                if (i != 0) {
                    break;
                }
            }
        }
        // The failure is posted to the owner rather than handled here; ResolveTaskStep later
        // passes the status to ConnectingState.
        if (i != 0) {
            ConnectionStatus status = new ConnectionStatus(i, null);
            ConnectingState.getOwner(this.client).post(new ResolveTaskStep(this, this.client, status));
            return;
        }
        if (ConnectingState.hasDeferredClient(this.client) && ConnectingState.getDeferredClient(this.client) != null) {
            ConnectingState.getDeferredClient(this.client).start();
        }
        for (ApiDescriptor.Client next2 : this.pending.keySet()) {
            BaseClient.ProgressCallbacks callbacks = this.pending.get(next2);
            // Each client is checked again here. This includes auto-resolved required-service
            // clients, which skipped the earlier gate.
            if (next2.requiresServices() && checker.check(ConnectingState.getContext(this.client), next2) != 0) {
                ConnectingState.getOwner(this.client).post(new CallbackStep(this, this.client, callbacks));
                continue;
            }
            next2.connect(callbacks);
        }
    }
}
