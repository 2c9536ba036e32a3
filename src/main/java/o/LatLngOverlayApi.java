/*
 * Binder interface with a single call that takes a coordinate and a float and returns a wrapped
 * remote object; remote failures surface as RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface LatLngOverlayApi extends IInterface {
    IObjectWrapper createForLatLng(LatLng latLng, float f) throws RemoteException;
}
