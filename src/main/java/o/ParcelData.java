/*
 * Bundles several lists, an array, a count and a title so they can be written to an Android Parcel
 * and rebuilt from one. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so any added, removed or reordered field must change in both places or every later
 * read shifts.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ParcelData implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<ParcelData> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelData(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelData[i];
        }
    };
    /**
     * These defaults apply only to the no-argument constructor; the Parcel constructor overwrites
     * every field, and a null list written by writeStringList or writeTypedList comes back as
     * null, not empty.
     */
    String title = null;
    ArrayList<ItemState> items;
    ArrayList<String> names;
    ArrayList<String> tags = new ArrayList();
    EntryState[] entries;
    ArrayList<Bundle> extras = new ArrayList();
    int count;
    ArrayList<LifecycleRegistry.RecordInfo> records;

    public ParcelData() {
    }

    public ParcelData(Parcel parcel) {
        this.items = parcel.createTypedArrayList(ItemState.CREATOR);
        this.names = parcel.createStringArrayList();
        this.entries = parcel.createTypedArray(EntryState.CREATOR);
        this.count = parcel.readInt();
        this.title = parcel.readString();
        this.tags = parcel.createStringArrayList();
        this.extras = parcel.createTypedArrayList(Bundle.CREATOR);
        this.records = parcel.createTypedArrayList(LifecycleRegistry.RecordInfo.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.items);
        parcel.writeStringList(this.names);
        // Only the typed array receives the caller's flags; the typed lists are written with flags
        // of 0.
        parcel.writeTypedArray(this.entries, i);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.extras);
        parcel.writeTypedList(this.records);
    }

    @Override
    public final int describeContents() {
        // Returns 0, so no contents are flagged as holding file descriptors.
        return 0;
    }
}
