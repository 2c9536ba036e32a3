package o;

import android.content.Context;
import android.os.Looper;

/**
 * Factory through which the telemetry API creates its connected client.
 */
final class ClientBuilder extends ApiDescriptor.ClientFactory {
    @Override
    public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        // Options must be TelemetryOptions, or this cast throws ClassCastException.
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options, connectionCallbacks, failedListener);
    }
}
