/*
 * Binder interface with three remote calls: send a RemoteRequest for a RemoteResult, set a wrapped
 * callback object, and set integer flags.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteCallback extends IInterface {
    RemoteResult send(RemoteRequest params) throws RemoteException;

    void setCallback(IObjectWrapper objectWrapper) throws RemoteException;

    void setFlags(int flags) throws RemoteException;
}
