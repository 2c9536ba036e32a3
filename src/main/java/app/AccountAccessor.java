/*
 * Defines a binder interface that yields an Account, plus a Stub that serves it: asInterface gives
 * callers something to call, and dispatchTransaction answers incoming calls with the subclass's
 * getAccount.
 */
package app;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public abstract class Stub extends o.InterfaceStub implements AccountAccessor {
        public Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        /**
         * A null binder gives null. A binder from this process that already implements the
         * interface is returned as is. Any other binder is wrapped in a proxy.
         */
        public static AccountAccessor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new AccountAccessorProxy(iBinder);
        }

        @Override // app.BinderStub
        public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Only transaction code 2 is answered. Any other code returns false, meaning this stub
            // did not handle it.
            if (i != 2) {
                return false;
            }
            Account account = getAccount();
            // The no-exception marker goes ahead of the account, so the reply holds the marker
            // first and the account second.
            parcel2.writeNoException();
            o.ParcelWriter.writeTypedObject(parcel2, account);
            return true;
        }
    }
}
