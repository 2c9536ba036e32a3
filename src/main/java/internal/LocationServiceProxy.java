package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each call writes its arguments in a fixed order and sends them under its own transaction code.
 * The remote side reads them in that same order, so writes must not be reordered.
 */
public final class LocationServiceProxy extends LocationProxyBase implements LocationService {
    LocationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setFlag(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        LocationParcels.writeBoolean(newRequestParcel, z);
        transact(12, newRequestParcel);
    }

    // The string argument is not sent; a null string is written in its place.
    @Override
    public final void sendRequest(RequestData requestData, ResultListener resultListener, String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        LocationParcels.writeParcelable(newRequestParcel, requestData);
        // The listener goes as a binder so the remote side can call it back.
        LocationParcels.writeBinder(newRequestParcel, resultListener);
        newRequestParcel.writeString(null);
        transact(63, newRequestParcel);
    }

    @Override
    public final void setFlagWithCallback(boolean z, StatusCallback statusCallback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        LocationParcels.writeBoolean(newRequestParcel, z);
        // The callback follows the flag, and swapping the two writes changes the layout the
        // service reads.
        LocationParcels.writeBinder(newRequestParcel, statusCallback);
        transact(84, newRequestParcel);
    }

    @Override
    public final void sendRegistration(RegistrationData registrationData) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        LocationParcels.writeParcelable(newRequestParcel, registrationData);
        transact(59, newRequestParcel);
    }

    @Override
    public final void sendUpdate(UpdateData updateData) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        LocationParcels.writeParcelable(newRequestParcel, updateData);
        transact(75, newRequestParcel);
    }
}
