/*
 * Rebuilds an IntValueParcel by reading the parcel's object header for the end offset, then
 * walking field headers up to that offset, keeping the int from field 2 and skipping every other
 * field.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Stays 0 when field 2 is absent; if field 2 appears twice, the later value wins.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntValueParcel(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntValueParcel[i];
    }
}
