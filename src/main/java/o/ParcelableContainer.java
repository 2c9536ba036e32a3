/*
 * Holds a Bundle, a Feature array, an int and an ExtendedConfig, and writes them into a Parcel as
 * fields 1 to 4 between a header that ParcelWriter begins and finishes; CREATOR rebuilds
 * instances.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.ExtendedConfig;
import com.google.android.gms.common.Feature;

public final class ParcelableContainer extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableContainer> CREATOR = new ParcelableContainerCreator();
    int count;
    ExtendedConfig extra;
    Bundle extras;
    Feature[] items;

    public ParcelableContainer() {
    }

    ParcelableContainer(Bundle bundle, Feature[] items, int i, ExtendedConfig extra) {
        this.extras = bundle;
        this.items = items;
        this.count = i;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags are saved first because i is reused for the header position, while the typed
        // array and parcelable writes still need the caller's flags.
        int parcelFlags = i;
        i = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, parcelFlags, false);
        ParcelWriter.writeInt(parcel, 3, this.count);
        ParcelWriter.writeParcelable(parcel, 4, this.extra, parcelFlags, false);
        ParcelWriter.finishObjectHeader(parcel, i);
    }
}
