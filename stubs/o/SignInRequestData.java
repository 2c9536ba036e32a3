// Stand-in for Play services' sign-in request (served only under obfuscated names): a version and
// the account request, written as a safe parcel.
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequestData implements Parcelable {
    final int version;
    final AccountRequest request;

    SignInRequestData(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeParcelable(dest, 2, request, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
