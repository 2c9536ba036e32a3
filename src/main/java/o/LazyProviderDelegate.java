/*
 * Defers creating a panorama fragment delegate until both an activity and a listener have been
 * supplied, in either order. It then reports the wrapped delegate to the listener and replays the
 * queued panorama callbacks.
 */
package o;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

final class LazyProviderDelegate extends DeferredDelegateHelper<PanoramaFragmentDelegateWrapper> {
    private final List<PanoramaReadyCallback> pendingActions = new ArrayList<>();
    private final android.app.Fragment provider;
    
    Activity activity;
    
    protected DelegateCreatedListener<PanoramaFragmentDelegateWrapper> delegateHolder;
    
    @Override
    public final void setDelegate(DelegateCreatedListener<PanoramaFragmentDelegateWrapper> listener) {
        delegateHolder = listener;
        createDelegate();
    }
    
    /**
     * Returns without effect while either input is missing or once a delegate exists. A
     * ServicesUnavailableException also returns quietly and leaves the queue intact.
     */
    public final void createDelegate() {
        if (activity != null && delegateHolder != null) {
            if (getDelegate() != null) {
                return;
            }
            try {
                MapsSetup.initialize(activity);
                com.google.android.gms.dynamic.IObjectWrapper iobjectwrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(activity);
                PanoramaFragmentDelegate remoteDelegate = CreatorProvider.getCreator(activity, null).createOwnerDelegate(iobjectwrapper);
                PanoramaFragmentDelegateWrapper ownerDelegate = new PanoramaFragmentDelegateWrapper(provider, remoteDelegate);
                delegateHolder.onDelegateCreated(ownerDelegate);
                // hand over the callbacks queued before the delegate existed
                for (PanoramaReadyCallback callback : pendingActions) {
                    // The replay reads getDelegate(), so it depends on onDelegateCreated having
                    // recorded the new wrapper.
                    getDelegate().getPanoramaAsync(callback);
                }
                pendingActions.clear();
            } catch (android.os.RemoteException e) {
                throw new RemoteCallException(e);
            } catch (ServicesUnavailableException unavailable) {
                return;
            }
        }
    }
    
    /**
     * Recording the activity starts a creation attempt straight away.
     */
    static void access$000(LazyProviderDelegate delegate, Activity activity) {
        delegate.activity = activity;
        delegate.createDelegate();
    }
    
    /**
     * The owner fragment is kept so that createDelegate can pass it into the wrapper it builds.
     */
    LazyProviderDelegate(android.app.Fragment owner) {
        provider = owner;
    }
}
