/*
 * Unparcels an EventRecord: ids 4 and 5 are read as longs, 6 and 7 as strings, other ids from 1 to
 * 9 as ints, and the rest are skipped.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import o.ParcelReader;

/** Stand-in for the Play-services creator of EventRecord: reads the nine fields it writes, in the constructor's order. */
final class EventRecordCreator implements Parcelable.Creator<EventRecord> {
    @Override
    public EventRecord createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        int[] ints = new int[10];
        long[] longs = new long[6];
        String[] strings = new String[8];
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            int id = ParcelReader.getFieldId(h);
            if (id == 4 || id == 5) longs[id] = SafeParcelReader.readLong(p, h);
            else if (id == 6 || id == 7) strings[id] = ParcelReader.readString(p, h);
            else if (id >= 1 && id <= 9) ints[id] = ParcelReader.readInt(p, h);
            else ParcelReader.skipField(p, h);
        }
        ParcelReader.ensureAtEnd(p, end);
        return new EventRecord(ints[1], ints[2], ints[3], longs[4], longs[5], strings[6], strings[7], ints[8], ints[9]);
    }

    @Override
    public EventRecord[] newArray(int n) {
        return new EventRecord[n];
    }
}
