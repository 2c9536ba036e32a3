package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services safe parcelable holding one int (field 2), read by IntValueParcelCreator. */
public final class IntValueParcel extends ParcelableBase {
    public static final Parcelable.Creator<IntValueParcel> CREATOR = new IntValueParcelCreator();
    private final int value;

    IntValueParcel(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObject(p);
        ParcelWriter.writeInt(p, 2, value);
        ParcelWriter.endObject(p, start);
    }
}
