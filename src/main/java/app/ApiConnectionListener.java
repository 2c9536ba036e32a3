package app;

/**
 * Called with the failed connection status and the API it belongs to.
 */
public interface ApiConnectionListener extends ApiClient.ConnectionListener {
    void handleConnectionFailure(ConnectionStatus connectionResult, ServiceApi<?> api, boolean forceFling);
}
