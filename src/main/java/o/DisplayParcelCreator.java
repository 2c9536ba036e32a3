/*
 * Rebuilds a DisplayParcel from the tagged layout that DisplayParcel.writeToParcel produces.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisplayParcelCreator implements Parcelable.Creator<DisplayParcel> {
    @Override // android.os.Parcelable.Creator
    public final DisplayParcel createFromParcel(Parcel parcel) {
        // The returned value is the object's end position, and the loop reads fields until the
        // data position reaches it.
        int end = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        BoundsParcel bounds = null;
        // Fields are matched by id, not by order: 1 is the code, 2 the bounds, and any other id is
        // skipped. A field that is absent keeps its default, so a parcel with only field 2 yields
        // code 0.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                bounds = ParcelReader.readParcelable(parcel, header, BoundsParcel.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new DisplayParcel(i, bounds);
    }

    @Override // android.os.Parcelable.Creator
    public final DisplayParcel[] newArray(int i) {
        return new DisplayParcel[i];
    }
}
