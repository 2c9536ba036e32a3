/*
 * Sends one telemetry record to the connected service. When the API runs this call with the client
 * and a task completion source, it sends the record through the client's service interface, then
 * completes the task with a null result. TelemetryClient.log creates one instance per record.
 */
package o;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientCallback implements RemoteCall {
    public final TelemetryData settings;

    @Override
    public final void accept(Object client, Object resultSource) throws RemoteException {
        TelemetryData record = this.settings;
        TelemetryServiceClient serviceClient = (TelemetryServiceClient) client;
        TaskCompletionSource source = (TaskCompletionSource) resultSource;
        // Reading this static field initializes the TelemetryClient class.
        int index = TelemetryClient.INDEX;
        ((TelemetryService) serviceClient.getService()).send(record);
        // The task is completed only after send returns, so a RemoteException from send leaves it
        // unset and propagates out of accept.
        source.setResult((Object) null);
    }

    public ClientCallback(TelemetryData settings) {
        this.settings = settings;
    }
}
