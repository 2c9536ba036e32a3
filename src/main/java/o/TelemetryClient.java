/*
 * Play services client for client telemetry. The static block builds a named Api from a new client
 * key and a ClientBuilder that creates TelemetryServiceClient instances. The constructor binds
 * that Api with the given options and default settings. log wraps one TelemetryData record in a
 * ClientCallback and submits it as an API call. It returns the task, which completes after the
 * record is sent.
 */
package o;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClientBase<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    private static final Api<TelemetryLoggingOptions> API;
    private static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> CLIENT_BUILDER;
    private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY;
    public static final int INDEX;

    static {
        // Assigned in the static block rather than as a constant initializer, so reading it from
        // ClientCallback runs this whole block.
        INDEX = 0;
        Api.ClientKey<TelemetryServiceClient> clientKey = new Api.ClientKey<>();
        CLIENT_KEY = clientKey;
        ClientBuilder clientBuilder = new ClientBuilder();
        CLIENT_BUILDER = clientBuilder;
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData settings) {
        ApiCall.Builder builder = ApiCall.builder();
        // The call declares the telemetry feature, and auto-resolve is turned off for it.
        builder.setFeatures(app.TelemetryFeatures.TELEMETRY);
        builder.setAutoResolve(false);
        builder.run(new ClientCallback(settings));
        return submit(builder.build());
    }
}
