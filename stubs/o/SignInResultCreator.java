// Stand-in for Play services sign-in's parcel creator of o.SignInResult (not served): reads back
// the fields that SignInResult.writeToParcel writes.
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        int resultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(version, resultCode, intent);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
