/*
 * Base Binder that registers itself under the given descriptor and hands incoming transactions to
 * dispatchTransaction, which subclasses override. System-range codes first go to Binder's own
 * handling and reach dispatchTransaction only if that declines them.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
  public InterfaceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the last user transaction (0xFFFFFF) are system transactions.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // User-range calls must start with this descriptor in the parcel header, or enforceInterface
      // throws SecurityException before any dispatch.
      data.enforceInterface(getInterfaceDescriptor());
    }

    return dispatchTransaction(code, data, reply, flags);
  }

  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    throw null;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
