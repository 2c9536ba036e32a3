/*
 * Reads fields 1 to 4 in any order until the object's end, skipping unknown ids; an absent field
 * stays null or zero.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.ExtendedConfig;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in for the Play-services creator of ParcelableContainer: reads the fields it writes (1 to 4). */
final class ParcelableContainerCreator implements Parcelable.Creator<ParcelableContainer> {
    @Override
    public ParcelableContainer createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        Bundle extras = null;
        Feature[] items = null;
        int count = 0;
        ExtendedConfig extra = null;
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(h)) {
                case 1: extras = SafeParcelReader.createBundle(p, h); break;
                case 2: items = SafeParcelReader.createTypedArray(p, h, Feature.CREATOR); break;
                case 3: count = ParcelReader.readInt(p, h); break;
                case 4: extra = ParcelReader.readParcelable(p, h, ExtendedConfig.CREATOR); break;
                default: ParcelReader.skipField(p, h);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new ParcelableContainer(extras, items, count, extra);
    }

    @Override
    public ParcelableContainer[] newArray(int n) {
        return new ParcelableContainer[n];
    }
}
