/*
 * Calling side of a binder interface. obtainRequestParcel starts a request with the interface
 * token, and one of the two transact methods sends it and recycles it. transactAndRead waits for a
 * reply and rethrows any remote exception it carries, while transactOneway sends with the oneway
 * flag and expects no reply.
 */
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The caller's parcel is recycled here even if transact throws, so it must not be reused after
     * this call.
     */
    public final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public final void transactOneway(int i, Parcel parcel) {
        try {
            try {
                this.binder.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public InterfaceProxyBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
