package app;

import android.os.Parcel;
import android.os.Parcelable;
import o.ParcelReader;

/** Stand-in for the Play-services creator of CodedValue: reads the fields it writes (1: code, 2: value). */
final class CodedValueCreator implements Parcelable.Creator<CodedValue> {
    @Override
    public CodedValue createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        int code = 0;
        String value = null;
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(h)) {
                case 1: code = ParcelReader.readInt(p, h); break;
                case 2: value = ParcelReader.readString(p, h); break;
                default: ParcelReader.skipField(p, h);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new CodedValue(code, value);
    }

    @Override
    public CodedValue[] newArray(int n) {
        return new CodedValue[n];
    }
}
