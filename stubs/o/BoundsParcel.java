package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services safe parcelable that the tree only passes through parcels; it carries no fields. */
public final class BoundsParcel extends ParcelableBase {
    public static final Parcelable.Creator<BoundsParcel> CREATOR = new Parcelable.Creator<BoundsParcel>() {
        @Override
        public BoundsParcel createFromParcel(Parcel p) {
            p.setDataPosition(ParcelReader.readObjectHeader(p));
            return new BoundsParcel();
        }

        @Override
        public BoundsParcel[] newArray(int n) {
            return new BoundsParcel[n];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        ParcelWriter.endObject(p, ParcelWriter.beginObject(p));
    }
}
