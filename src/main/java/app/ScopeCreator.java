/*
 * Builds a Scope from a parcel of tagged fields, reading until the object's end position and
 * collecting field 1 as an int and field 2 as a string.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // year holds the parcel position where this object ends; the loop below reads field
        // headers until it reaches it.
        int year = ParcelFields.readObjectEnd(parcel);
        int version = 0;
        String dataSource = null;
        while (parcel.dataPosition() < year) {
            int year2 = ParcelFields.readFieldHeader(parcel);
            // Fields absent from the parcel keep their defaults, so a parcel with neither field
            // yields a Scope built from 0 and null.
            switch (ParcelFields.getFieldId(year2)) {
                case 1:
                    version = ParcelFields.readInt(parcel, year2);
                    continue;
                case 2:
                    dataSource = ParcelFields.readString(parcel, year2);
                    continue;
                default:
                    // Unknown field ids are skipped rather than rejected.
                    ParcelFields.skipField(parcel, year2);
                    continue;
            }
        }
        ParcelFields.checkEnd(parcel, year);
        return new Scope(version, dataSource);
    }
}
