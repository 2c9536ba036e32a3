/*
 * Client proxy for the service named by the IDynamiteLoader descriptor. Each method builds a
 * request with obtainData, writes its arguments in a fixed order, sends them with a transaction
 * code through transactForReply and reads one value from the reply before recycling it. Version
 * queries use codes 6, 3 and 5 and return an int. Module creation uses codes 2, 4, 7 and 8 and
 * returns an IObjectWrapper built from the reply's binder. The codes and argument order must match
 * the remote side exactly.
 */
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class LoaderServiceProxy extends LoaderProxyBase implements IInterface {
    LoaderServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Code 6 sends no arguments, and the first int of the reply is returned.
     */
    public final int getVersion() throws RemoteException {
        Parcel reply = transactForReply(6, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * getModuleVersion and getModuleVersionV2 write the same three fields and differ only in code,
     * 3 versus 5, so the remote side decides how each one is interpreted.
     */
    public final int getModuleVersion(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        LoaderParcels.writeBoolean(data, z);
        Parcel reply = transactForReply(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final int getModuleVersionV2(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        LoaderParcels.writeBoolean(data, z);
        Parcel reply = transactForReply(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Reads the strong binder before recycling the reply. A null binder yields null from
     * asInterface.
     */
    public final IObjectWrapper createModule(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactForReply(2, data);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactForReply(4, data);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    /**
     * Unlike the other create calls, code 7 sends a boolean and a long instead of an int.
     */
    public final IObjectWrapper createModuleV3(IObjectWrapper iObjectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        LoaderParcels.writeBoolean(data, z);
        data.writeLong(j);
        Parcel reply = transactForReply(7, data);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    /**
     * Code 8 appends a second wrapper after the int, so all four fields must keep this order.
     */
    public final IObjectWrapper createModuleWithWrapper(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = obtainData();
        LoaderParcels.writeBinder(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        LoaderParcels.writeBinder(data, iObjectWrapper2);
        Parcel reply = transactForReply(8, data);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
}
