/*
 * Client-side binder proxy for the remote map delegate interface named in the constructor. Each
 * call builds a data parcel, writes its arguments and sends them with a numeric transaction code,
 * which has to match the code the remote side expects. addMarker reads a binder from the reply and
 * wraps it as a MarkerHandle. The void calls go through transactAndRead instead.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class GoogleMapDelegateProxy extends internal.LoaderProxyBase implements MapDelegate {
    GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override // o.MapDelegate
    public final MarkerHandle addMarker(MarkerSpec markerSpec) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeTypedObject(data, markerSpec);
        // Code 11 returns a reply parcel that this method owns, so it reads the strong binder
        // first and only then recycles the reply.
        Parcel reply = transactForReply(11, data);
        MarkerHandle marker = MarkerHandleStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override // o.MapDelegate
    public final void applyUpdate(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel data = obtainData();
        data.writeStrongInterface(iObjectWrapper);
        transactAndRead(5, data);
    }

    @Override // o.MapDelegate
    public final void setType(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        transactAndRead(16, data);
    }
}
