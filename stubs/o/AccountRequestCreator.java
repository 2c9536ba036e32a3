// Stand-in for Play services sign-in's parcel creator of o.AccountRequest (not served): reads back
// the fields that AccountRequest.writeToParcel writes.
package o;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

final class AccountRequestCreator implements Parcelable.Creator<AccountRequest> {
    @Override
    public AccountRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int mode = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AccountRequest(version, account, mode, signInAccount);
    }

    @Override
    public AccountRequest[] newArray(int size) {
        return new AccountRequest[size];
    }
}
