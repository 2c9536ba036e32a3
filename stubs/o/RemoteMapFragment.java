// Stand-in for Play services maps' remote map-fragment interface (maps is not served): the calls
// the tree's o.FragmentDelegate makes on it.
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface RemoteMapFragment extends IInterface {
    void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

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

    void getMapAsync(MapReadyCallbackWrapper callback) throws RemoteException;
}
