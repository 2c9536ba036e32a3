// Stand-in for Play services maps' remote map interface (maps is not served): the calls the tree's
// o.GoogleMapDelegateProxy makes on it.
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapDelegate extends IInterface {
    MarkerHandle addMarker(MarkerSpec markerSpec) throws RemoteException;

    void applyUpdate(IObjectWrapper update) throws RemoteException;

    void setType(int type) throws RemoteException;
}
