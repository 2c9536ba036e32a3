// Stand-in for Play services maps' binder wrapper of a map-ready callback (maps is not served):
// pairs the fragment delegate with the caller's callback for the remote side.
package o;

final class MapReadyCallbackWrapper {
    final FragmentDelegate delegate;
    final MapReadyListener callback;

    MapReadyCallbackWrapper(FragmentDelegate delegate, MapReadyListener callback) {
        this.delegate = delegate;
        this.callback = callback;
    }
}
