package o;

/** Stand-in for the callbacks a Play-services client reports to: connection progress and service (sign-out) events. */
public final class ClientCallbacks {
    private ClientCallbacks() {}

    public interface ConnectionListener {
    }

    public interface ServiceListener {
    }
}
