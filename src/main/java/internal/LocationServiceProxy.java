/*
 * Client proxy for the IGoogleLocationManagerService descriptor, built on o.RemoteProxy. Each
 * method gets a request parcel from newRequestParcel, writes its arguments in order and hands it
 * to transact with a per-method code. Booleans are sent as int 1 or 0, typed objects go through
 * o.ParcelWriter.writeTypedObject, and callbacks are written as strong interfaces so the service
 * holds a binder it can call back through.
 */
package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationServiceProxy extends o.RemoteProxy implements o.LocationManagerService {
    public LocationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setMode(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(z ? 1 : 0);
        transact(12, newRequestParcel);
    }

    // The string argument is not sent; a null string is written in its place.
    @Override
    public final void checkSettings(o.SettingsCheckRequest requestData, o.SettingsResultCallbackBinder resultListener, String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The request goes first, then the listener binder, then the string slot, in the order the
        // remote side reads them.
        o.ParcelWriter.writeTypedObject(newRequestParcel, requestData);
        newRequestParcel.writeStrongInterface(resultListener);
        newRequestParcel.writeString(null);
        transact(63, newRequestParcel);
    }

    @Override
    public final void setModeWithCallback(boolean z, StatusCallback statusCallback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeStrongInterface(statusCallback);
        transact(84, newRequestParcel);
    }

    @Override
    public final void sendRegistration(RegistrationData registrationData) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        o.ParcelWriter.writeTypedObject(newRequestParcel, registrationData);
        transact(59, newRequestParcel);
    }

    @Override
    public final void updateRequest(o.LocationUpdateRequest updateData) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        o.ParcelWriter.writeTypedObject(newRequestParcel, updateData);
        transact(75, newRequestParcel);
    }
}
