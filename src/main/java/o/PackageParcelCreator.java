/*
 * Decodes a PackageParcel by scanning tagged fields up to the object's end position, then building
 * it from whatever was found.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackageParcelCreator implements Parcelable.Creator<PackageParcel> {
    @Override // android.os.Parcelable.Creator
    public final PackageParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        ResourceParcel resource = null;
        BehaviorParcel behavior = null;
        int i = 0;
        // Each field's id picks its target: 1 is the code, 2 the behavior, 3 the resource. Other
        // ids are skipped, so order does not matter and unknown fields are passed over. Absent
        // fields stay 0 or null; for example, a parcel holding only field 3 gives code 0 and a
        // null behavior.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                behavior = ParcelReader.readParcelable(parcel, header, BehaviorParcel.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                resource = ParcelReader.readParcelable(parcel, header, ResourceParcel.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new PackageParcel(i, behavior, resource);
    }

    @Override // android.os.Parcelable.Creator
    public final PackageParcel[] newArray(int i) {
        return new PackageParcel[i];
    }
}
