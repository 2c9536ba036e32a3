/*
 * Creates the Play services client for the telemetry Api. It casts the untyped options to
 * TelemetryLoggingOptions and passes the context, looper, settings and both connection callbacks
 * to TelemetryServiceClient. TelemetryClient registers one instance of this builder in its static
 * block.
 */
package o;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryLoggingOptions) options, connectionCallbacks, failedListener);
    }
}
