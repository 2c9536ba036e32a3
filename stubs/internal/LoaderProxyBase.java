package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the Play-services binder proxy base whose calls hand back the reply; the caller recycles it. */
public class LoaderProxyBase extends InterfaceProxyBase {
    public LoaderProxyBase(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    protected final Parcel obtainData() {
        return obtainRequestParcel();
    }

    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
