/*
 * Client-side Binder proxy. newRequestParcel starts a request with the interface descriptor token,
 * and the caller writes its arguments. transact then sends the request to the remote IBinder with
 * flags 0, rethrows any exception recorded in the reply and recycles both parcels.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  /** Sends the request, checks the reply for an exception and recycles both parcels. */
  protected final void transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      this.remote.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      // The request parcel is recycled here, so callers must not touch it after transact returns
      // or throws.
      data.recycle();
      reply.recycle();
    }
  }

  protected final Parcel newRequestParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  public final IBinder asBinder() {
    return this.remote;
  }

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }
}
