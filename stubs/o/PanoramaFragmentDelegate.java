// Stand-in for Play services maps' remote Street View fragment interface (maps is not served): the
// calls the tree's o.PanoramaFragmentDelegateWrapper makes on it.
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Unlike the library's delegate, whose async call takes a binder callback interface,
 * getPanoramaAsync here takes a plain, unparcelable object.
 */
public interface PanoramaFragmentDelegate extends IInterface {
    void onInflate(IObjectWrapper activity, StreetViewPanoramaOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void getPanoramaAsync(PanoramaCallbackWrapper callback) throws RemoteException;
}
