package o;

public final class ClientCallback implements ClientCall {
    public final TelemetryRecord settings;

    @Override
    public final void execute(Object client, Object resultSource) {
        TelemetryRecord record = this.settings;
        TelemetryServiceClient serviceClient = (TelemetryServiceClient) client;
        ResultSource source = (ResultSource) resultSource;
        // Reading this static field initializes the TelemetryClient class.
        int index = TelemetryClient.INDEX;
        ((TelemetryService) serviceClient.getService()).send(record);
        // Reached only after send returns; a throw from send leaves the result unset.
        source.setResult((Object) null);
    }

    public ClientCallback(TelemetryRecord settings) {
        this.settings = settings;
    }
}
