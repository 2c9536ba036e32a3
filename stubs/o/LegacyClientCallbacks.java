package o;

/** Stand-in for the legacy callback names that Api.ClientBuilder.buildClientLegacy hands on to buildClient. */
public final class LegacyClientCallbacks {
    private LegacyClientCallbacks() {}

    public interface StateCallback extends ClientStateCallback {
    }

    public interface StateListener extends ClientStateListener {
    }
}
