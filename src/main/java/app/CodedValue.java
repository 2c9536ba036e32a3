/*
 * Immutable code/text pair that can be written to a Parcel, compared by value and printed as
 * "code:value".
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodedValue extends BaseParcelable {
    public static final Parcelable.Creator<CodedValue> CREATOR = new CodedValueCreator();
    public final String value;
    public final int code;

    public CodedValue(int i, String str) {
        this.code = i;
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CodedValue)) {
            return false;
        }
        CodedValue codedValue = (CodedValue) obj;
        String str;
        String str2;
        // The values match when both are the same reference, which includes both being null, or
        // when they are equal strings.
        if (codedValue.code == this.code && ((str = codedValue.value) == (str2 = this.value) || (str != null && str.equals(str2)))) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.code;
        String str = this.value;
        // Code 7 with value "abc" gives "7:abc", and a null value prints as "7:null". The extra 12
        // characters of capacity fit an int's digits and the colon.
        return new StringBuilder(String.valueOf(str).length() + 12).append(i).append(":").append(str).toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // object header; its length is patched in once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int i2 = this.code;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        String str = this.value;
        // A null value writes nothing at all, so a reader must treat an absent field as null.
        if (str != null) {
            parcel.writeInt(-65534);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeString(str);
            int fieldEnd = parcel.dataPosition();
            // The position steps back over the 4-byte placeholder written just before the string,
            // stores the string's byte length there, then returns to the end.
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal objects always share a code, so hashing on the code alone stays consistent with
        // equals.
        return this.code;
    }
}
