/*
 * Receiving side of a binder interface. The constructor registers the object under a descriptor
 * string, and onTransact screens incoming codes before passing them to handleTransaction, which
 * subclasses override to decode each call.
 */
package internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase extends Binder implements IInterface {
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    public BinderStubBase(String str) {
        // attachInterface makes queryLocalInterface return this object when asked for the same
        // descriptor.
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Codes above the user range go to the system handler first; others must carry the interface token.
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Reached for user-range codes after the token check, and for system codes that the base
        // Binder did not handle.
        return handleTransaction(code, parcel, parcel2, flags);
    }
}
