/*
 * Adapts a platform Fragment's lifecycle to a remote map fragment delegate and forwards each
 * callback across the remote interface. Bundles are never handed over directly: each one is copied
 * into a fresh Bundle, passed to the delegate, and then copied back, so the delegate's writes
 * reach the caller's Bundle. Every RemoteException from the delegate is rethrown wrapped in
 * RemoteCallException. getMapAsync wraps the listener together with this object before handing it
 * on.
 */
package o;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

final class FragmentDelegate implements FragmentLifecycleDelegate {
    private final Fragment fragment;
    private final RemoteMapFragment delegate;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Map options stored in the fragment's arguments under "MapOptions" are added to the state
        // bundle before the delegate sees it. If there are no arguments, or the key is missing,
        // only the copied saved state is passed.
        try {
            Bundle outState = new Bundle();
            BundleUtils.copyBundle(savedInstanceState, outState);
            Bundle arguments = fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtils.putParcelable(outState, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            delegate.onCreate(outState);
            // Copying back after the call is what carries any entries the delegate added into the
            // caller's bundle.
            BundleUtils.copyBundle(outState, savedInstanceState);
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        IObjectWrapper iobjectwrapper;
        try {
            Bundle bundle1 = new Bundle();
            BundleUtils.copyBundle(bundle, bundle1);
            // The inflater and the container cross the remote boundary as object wrappers, and the
            // returned wrapper is unwrapped and cast to the View the fragment displays.
            iobjectwrapper = delegate.onCreateView(com.google.android.gms.dynamic.ObjectWrapper.wrap(layoutinflater), com.google.android.gms.dynamic.ObjectWrapper.wrap(viewgroup), bundle1);
            BundleUtils.copyBundle(bundle1, bundle);
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
        return (View) com.google.android.gms.dynamic.ObjectWrapper.unwrap(iobjectwrapper);
    }
    
    @Override
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        // Options are read before the try block, so a null attrs throws here rather than being
        // wrapped. The options are null if attrs has no "MapOptions" entry.
        GoogleMapOptions options = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle outState = new Bundle();
            BundleUtils.copyBundle(savedInstanceState, outState);
            IObjectWrapper iobjectwrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(activity);
            delegate.onInflate(iobjectwrapper, options, outState);
            BundleUtils.copyBundle(outState, savedInstanceState);
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle outState = new Bundle();
            BundleUtils.copyBundle(bundle, outState);
            // The delegate writes its state into the copy, which is then copied back into the
            // bundle the platform will keep.
            delegate.onSaveInstanceState(outState);
            BundleUtils.copyBundle(outState, bundle);
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onDestroy() {
        try {
            delegate.onDestroy();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onResume() {
        try {
            delegate.onResume();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onPause() {
        try {
            delegate.onPause();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onStop() {
        try {
            delegate.onStop();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onLowMemory() {
        try {
            delegate.onLowMemory();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onStart() {
        try {
            delegate.onStart();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    @Override
    public final void onDestroyView() {
        try {
            delegate.onDestroyView();
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    public final void getMapAsync(MapReadyListener callback) {
        try {
            // The remote side receives this wrapper, built from this delegate and the listener,
            // instead of the raw listener.
            MapReadyCallbackWrapper wrapper = new MapReadyCallbackWrapper(this, callback);
            delegate.getMapAsync(wrapper);
            return;
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    
    /**
     * Both references pass through Checks.checkNotNull before they are stored, and the delegate is
     * checked first.
     */
    public FragmentDelegate(Fragment fragment, RemoteMapFragment delegate) {
        this.delegate = Checks.checkNotNull(delegate);
        this.fragment = Checks.checkNotNull(fragment);
    }
}
