/*
 * Parcelable result holding a list of names and a single name. Its status reports success only
 * when the single name is present.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StatusResult extends ParcelableBase implements StatusProvider {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final List<String> names;
    private final String name;

    public StatusResult(List<String> list, String str) {
        this.names = list;
        this.name = str;
    }

    @Override // o.StatusProvider
    public final Status getStatus() {
        // A null name gives canceled whatever the list holds, even an empty list.
        return this.name != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The list is written as field 1 and the name as field 2, and the reader must use the same
        // ids.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeStringList(parcel, 1, this.names, false);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.endObject(parcel, start);
    }
}
