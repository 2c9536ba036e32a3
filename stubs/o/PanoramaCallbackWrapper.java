// Stand-in for Play services maps' binder wrapper of a Street View ready callback (maps is not
// served): pairs the fragment delegate with the caller's callback for the remote side.
package o;

final class PanoramaCallbackWrapper {
    final PanoramaFragmentDelegateWrapper delegate;
    final PanoramaReadyCallback callback;

    PanoramaCallbackWrapper(PanoramaFragmentDelegateWrapper delegate, PanoramaReadyCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }
}
