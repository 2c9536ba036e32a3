/*
 * Parcelable value holding an int code and a BoundsParcel, written as a tagged object so that
 * DisplayParcelCreator can read it back by field id.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisplayParcel extends ParcelableBase {
    public static final Parcelable.Creator<DisplayParcel> CREATOR = new DisplayParcelCreator();
    final int code;
    final BoundsParcel bounds;

    DisplayParcel(int i, BoundsParcel bounds) {
        this.code = i;
        this.bounds = bounds;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position that endObject needs; ids 1 and 2 must match
        // those the creator reads.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i, false);
        ParcelWriter.endObject(parcel, start);
    }
}
