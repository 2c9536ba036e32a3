/*
 * Defers creating a map fragment delegate until both an activity and a listener are known,
 * whichever of the two arrives first. Map-ready listeners requested before then are queued, then
 * handed to the delegate once it has been created.
 */
package o;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class LazyFragmentDelegate extends DeferredDelegateHelper<FragmentDelegate> {
    private final Fragment fragment;
    private final List<MapReadyListener> pendingActions = new ArrayList<>();
    
    Activity activity;
    
    protected DelegateCreatedListener<FragmentDelegate> delegateHolder;
    
    @Override
    public final void setDelegate(DelegateCreatedListener<FragmentDelegate> listener) {
        delegateHolder = listener;
        createDelegate();
    }
    
    /**
     * Does nothing until the activity and the listener are both set, and does nothing once a
     * delegate exists, so repeated calls create at most one delegate.
     */
    public final void createDelegate() {
        if (activity != null && delegateHolder != null) {
            if (getDelegate() != null) {
                return;
            }
            try {
                MapsSetup.initialize(activity);
                com.google.android.gms.dynamic.IObjectWrapper iobjectwrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(activity);
                RemoteMapFragment remoteDelegate = CreatorProvider.getCreator(activity, null).createFragmentDelegate(iobjectwrapper);
                // A null remote delegate returns quietly, as a ServicesUnavailableException does
                // below. Either way the queued listeners stay queued for a later attempt.
                if (remoteDelegate == null) {
                    return;
                }
                FragmentDelegate fragmentdelegate = new FragmentDelegate(fragment, remoteDelegate);
                delegateHolder.onDelegateCreated(fragmentdelegate);
                // hand over the callbacks queued before the delegate existed
                for (MapReadyListener callback : pendingActions) {
                    // This relies on onDelegateCreated having stored the new delegate, so that
                    // getDelegate() returns it.
                    getDelegate().getMapAsync(callback);
                }
                pendingActions.clear();
            } catch (android.os.RemoteException e) {
                throw new RemoteCallException(e);
            } catch (ServicesUnavailableException unavailable) {
                return;
            }
        }
    }
    
    public final void getMapAsync(MapReadyListener callback) {
        FragmentDelegate fragmentdelegate = getDelegate();
        if (fragmentdelegate != null) {
            fragmentdelegate.getMapAsync(callback);
            return;
        }
        // The listener stays queued until createDelegate succeeds, and the list is cleared after
        // the queued listeners are replayed.
        pendingActions.add(callback);
    }
    
    static void access$000(LazyFragmentDelegate delegate, Activity activity) {
        delegate.activity = activity;
        delegate.createDelegate();
    }
    
    LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }
}
