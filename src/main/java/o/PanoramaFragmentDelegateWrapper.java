/*
 * Adapts fragment lifecycle callbacks onto a panorama delegate, holding the delegate and the
 * hosting fragment for the wrapper's lifetime. Calls that carry saved state never hand the
 * caller's Bundle over directly. Instead they copy it into a fresh Bundle, pass that to the
 * delegate, then copy the result back so the delegate's changes reach the caller. Views and the
 * activity cross the delegate boundary wrapped with ObjectWrapper and are unwrapped on return.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Forwards fragment lifecycle calls to the panorama delegate and rethrows each RemoteException as
 * an unchecked RemoteCallException.
 */
final class PanoramaFragmentDelegateWrapper implements FragmentLifecycleDelegate {
    private final PanoramaFragmentDelegate delegate;
    /**
     * Holds the hosting fragment, whose arguments are read only in onSaveInstanceState.
     */
    private final android.app.Fragment arguments;

    public PanoramaFragmentDelegateWrapper(android.app.Fragment fragment, PanoramaFragmentDelegate panoramaDelegate) {
        this.delegate = Checks.checkNotNull(panoramaDelegate);
        this.arguments = Checks.checkNotNull(fragment);
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle state = new Bundle();
            BundleUtils.copyBundle(bundle, state);
            Bundle fragmentArguments = this.arguments.getArguments();
            // The panorama options in the fragment's arguments are added to the outgoing state
            // only when the arguments exist and hold that key, so the state handed to the
            // delegate, and later copied back to the caller, carries them too.
            if (fragmentArguments != null && fragmentArguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtils.putParcelable(state, "StreetViewPanoramaOptions", fragmentArguments.getParcelable("StreetViewPanoramaOptions"));
            }
            this.delegate.onSaveInstanceState(state);
            // Runs only after the delegate returns; if the remote call throws, this copy back to
            // the caller's bundle is not reached.
            BundleUtils.copyBundle(state, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle state = new Bundle();
            BundleUtils.copyBundle(bundle, state);
            IObjectWrapper wrappedView = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), state);
            BundleUtils.copyBundle(state, bundle);
            // The delegate returns a wrapped object that is unwrapped and cast to View, so a
            // delegate returning a non-View fails here with ClassCastException.
            return (View) ObjectWrapper.unwrap(wrappedView);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, Bundle savedState) {
        try {
            Bundle state = new Bundle();
            BundleUtils.copyBundle(savedState, state);
            // Only the saved-state bundle is forwarded; the attributes bundle is not passed, and
            // the delegate receives null in that position.
            this.delegate.onInflate(ObjectWrapper.wrap(activity), null, state);
            BundleUtils.copyBundle(state, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle state = new Bundle();
            BundleUtils.copyBundle(bundle, state);
            this.delegate.onCreate(state);
            BundleUtils.copyBundle(state, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void getPanoramaAsync(PanoramaReadyCallback callback) {
        try {
            // The caller's callback goes to the delegate inside a PanoramaCallbackWrapper that
            // also holds this wrapper.
            this.delegate.getPanoramaAsync(new PanoramaCallbackWrapper(this, callback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
