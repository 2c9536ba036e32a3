package o;

import android.content.Context;

public final class TelemetryClient extends ApiClient<TelemetryOptions> implements TelemetryLogger {
    private static final ApiDescriptor<TelemetryOptions> API;
    private static final ApiDescriptor.ClientFactory<TelemetryServiceClient, TelemetryOptions> CLIENT_BUILDER;
    private static final ApiDescriptor.ClientKey<TelemetryServiceClient> CLIENT_KEY;
    public static final int INDEX;

    static {
        // Key and builder are assigned before API, whose constructor reads CLIENT_BUILDER and
        // CLIENT_KEY.
        INDEX = 0;
        ApiDescriptor.ClientKey<TelemetryServiceClient> clientKey = new ApiDescriptor.ClientKey<>();
        CLIENT_KEY = clientKey;
        ClientBuilder clientBuilder = new ClientBuilder();
        CLIENT_BUILDER = clientBuilder;
        API = new ApiDescriptor<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final AsyncResult<Void> log(TelemetryRecord settings) {
        ApiCall.Builder builder = ApiCall.builder();
        builder.setFeatures(ApiFeatures.TELEMETRY);
        builder.setAutoResolve(false);
        builder.setCall(new ClientCallback(settings));
        return submit(builder.build());
    }
}
