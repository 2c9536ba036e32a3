/*
 * Parcelable value carrying an int code plus behavior and resource parcels, with getters for the
 * last two. It is written as tagged fields 1 to 3, which PackageParcelCreator decodes.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackageParcel extends ParcelableBase {
    public static final Parcelable.Creator<PackageParcel> CREATOR = new PackageParcelCreator();
    final int code;
    private final BehaviorParcel behavior;
    private final ResourceParcel resource;

    PackageParcel(int i, BehaviorParcel behavior, ResourceParcel resource) {
        this.code = i;
        this.behavior = behavior;
        this.resource = resource;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // These field ids are the contract with PackageParcelCreator. Changing or reusing an id
        // makes a parcel decode into the wrong field.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.behavior, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.resource, i, false);
        ParcelWriter.endObject(parcel, start);
    }

    public final ResourceParcel getResource() {
        return this.resource;
    }

    public final BehaviorParcel getBehavior() {
        return this.behavior;
    }
}
