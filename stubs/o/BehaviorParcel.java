package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services safe parcelable that the tree only passes through parcels; it carries no fields. */
public final class BehaviorParcel extends ParcelableBase {
    public static final Parcelable.Creator<BehaviorParcel> CREATOR = new Parcelable.Creator<BehaviorParcel>() {
        @Override
        public BehaviorParcel createFromParcel(Parcel p) {
            p.setDataPosition(ParcelReader.readObjectHeader(p));
            return new BehaviorParcel();
        }

        @Override
        public BehaviorParcel[] newArray(int n) {
            return new BehaviorParcel[n];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        ParcelWriter.endObject(p, ParcelWriter.beginObject(p));
    }
}
