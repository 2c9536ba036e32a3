/*
 * Holds an account, an integer mode and a Google sign-in account, and writes them to a Parcel as
 * numbered fields through ParcelWriter.
 */
package o;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();

    final int version;

    private final Account account;

    private final int mode;

    private final GoogleSignInAccount signInAccount;

    AccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginHeader must be passed to finishHeader after the last field
        // so the block can be closed. Fields use ids 1 to 4, so changing an id changes the written
        // layout.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.version);
        ParcelWriter.writeParcelable(dest, 2, account, flags, false);
        ParcelWriter.writeInt(dest, 3, this.mode);
        ParcelWriter.writeParcelable(dest, 4, signInAccount, flags, false);
        ParcelWriter.finishHeader(dest, start);
    }

    public AccountRequest(Account account, int mode, GoogleSignInAccount signInAccount) {
        // Public callers always get version 2; only code in this package can choose another
        // version.
        this(2, account, mode, signInAccount);
    }
}
