package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services safe parcelable that the tree only passes through parcels; it carries no fields. */
public final class ResourceParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResourceParcel> CREATOR = new Parcelable.Creator<ResourceParcel>() {
        @Override
        public ResourceParcel createFromParcel(Parcel p) {
            p.setDataPosition(ParcelReader.readObjectHeader(p));
            return new ResourceParcel();
        }

        @Override
        public ResourceParcel[] newArray(int n) {
            return new ResourceParcel[n];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        ParcelWriter.endObject(p, ParcelWriter.beginObject(p));
    }
}
