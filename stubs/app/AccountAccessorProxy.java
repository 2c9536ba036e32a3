package app;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the Play-services binder proxy of IAccountAccessor: asks the remote side (code 2) for its account. */
final class AccountAccessorProxy extends internal.InterfaceProxyBase implements AccountAccessor {
    AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel data = obtainRequestParcel();
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(2, data, reply, 0);
            reply.readException();
            return o.ParcelReader.readParcelable(reply, Account.CREATOR);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
