package app;

/** Stand-in for Play services' checks of the listeners a client is built with; they are handed on as they come. */
final class ListenerAdapters {
    private ListenerAdapters() {}

    static common.ConnectionCallbacks adaptConnectionListener(common.ConnectionCallbacks listener) {
        return listener;
    }

    static o.ClientStateListener adaptFailureListener(o.ClientStateListener listener) {
        return listener;
    }
}
