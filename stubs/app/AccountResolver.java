package app;

import android.accounts.Account;
import android.os.RemoteException;

/** Stand-in for Play services' helper that asks an account accessor for its account, null when the call fails. */
final class AccountResolver {
    private AccountResolver() {}

    static Account resolveAccount(AccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            return null;
        }
    }
}
