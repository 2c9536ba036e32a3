// Stand-in for Play services' sign-in service proxy (served only under obfuscated names): sends
// the sign-in client's calls over the service binder. The sign-in service can't be had here, and
// the call codes (1 to 3, in the order below) are this stand-in's own.
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends RemoteProxy {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    void clearAccountFromSessionStore(int sessionId) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeInt(sessionId);
        transact(1, data);
    }

    void signIn(SignInRequestData request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelWriter.writeTypedObject(data, request);
        data.writeStrongInterface(callbacks);
        transact(2, data);
    }

    void saveDefaultAccount(app.AccountAccessor accountAccessor, int sessionId, boolean flag) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeStrongInterface(accountAccessor);
        data.writeInt(sessionId);
        data.writeInt(flag ? 1 : 0);
        transact(3, data);
    }
}
