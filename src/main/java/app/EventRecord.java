/*
 * Immutable record of an event: three ints, a start and end time, a name, a description, flags and
 * a count. writeToParcel serializes it as a length-prefixed object whose fields each carry an int
 * header. Null strings are left out entirely.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord extends BaseParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new EventRecordCreator();
    private final int count;
    private final long endTime;
    private final String description;
    private final int flags;
    private final String name;
    private final int major;
    private final int type;
    private final long startTime;
    private final int type2;

    /**
     * Arguments are stored positionally in the order type, major, type2, startTime, endTime, name,
     * description, flags, count.
     */
    public EventRecord(int i, int i2, int i3, long j, long j2, String str, String str2, int i4, int i5) {
        this.type = i;
        this.major = i2;
        this.type2 = i3;
        this.startTime = j;
        this.endTime = j2;
        this.name = str;
        this.description = str2;
        this.flags = i4;
        this.count = i5;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // object header; its length is patched in once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int i2 = this.type;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        int i3 = this.major;
        parcel.writeInt(262146);
        parcel.writeInt(i3);
        int i4 = this.type2;
        parcel.writeInt(262147);
        parcel.writeInt(i4);
        long j = this.startTime;
        parcel.writeInt(524292);
        parcel.writeLong(j);
        long j2 = this.endTime;
        parcel.writeInt(524293);
        parcel.writeLong(j2);
        String name = this.name;
        // A null name or description writes neither a header nor a length, so the field is simply
        // absent from the parcel.
        if (name != null) {
            parcel.writeInt(-65530);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeString(name);
            int fieldEnd = parcel.dataPosition();
            // Overwrites the zero placeholder written before the string with the string's byte
            // length, then restores the write position.
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        String description = this.description;
        if (description != null) {
            parcel.writeInt(-65529);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeString(description);
            int fieldEnd = parcel.dataPosition();
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        int i5 = this.flags;
        parcel.writeInt(262152);
        parcel.writeInt(i5);
        int i6 = this.count;
        parcel.writeInt(262153);
        parcel.writeInt(i6);
        // Patches the object's placeholder in the same way, so the recorded length spans every
        // field written after the header.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
