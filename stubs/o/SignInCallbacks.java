// Stand-in for Play services' sign-in callbacks binder interface (served only under obfuscated
// names).
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onSignInComplete(SignInResponseData response) throws RemoteException;
}
