package o;

import android.os.RemoteException;

/** Stand-in for Play services' remote call of an ApiCall: runs against the connected client and completes the result. */
public interface RemoteCall<A, T> {
    void accept(A client, T result) throws RemoteException;
}
