/*
 * Forwards each call to SafeParcelWriter, some under several names; only writeTypedObject writes
 * directly, 0 for null or 1 then the value.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** Stand-in for Play services' safe-parcel writer under the names the tree calls; hands on to the served SafeParcelWriter. */
public final class ParcelWriter {
    private ParcelWriter() {}

    public static int beginObject(Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }
    public static int beginObjectHeader(Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }
    public static int beginHeader(Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }
    public static void endObject(Parcel p, int start) { SafeParcelWriter.finishObjectHeader(p, start); }
    public static void finishObjectHeader(Parcel p, int start) { SafeParcelWriter.finishObjectHeader(p, start); }
    public static void finishHeader(Parcel p, int start) { SafeParcelWriter.finishObjectHeader(p, start); }
    public static void writeInt(Parcel p, int id, int v) { SafeParcelWriter.writeInt(p, id, v); }
    public static void writeLong(Parcel p, int id, long v) { SafeParcelWriter.writeLong(p, id, v); }
    public static void writeBoolean(Parcel p, int id, boolean v) { SafeParcelWriter.writeBoolean(p, id, v); }
    public static void writeString(Parcel p, int id, String v, boolean writeNull) { SafeParcelWriter.writeString(p, id, v, writeNull); }
    public static void writeStringList(Parcel p, int id, List<String> v, boolean writeNull) { SafeParcelWriter.writeStringList(p, id, v, writeNull); }
    public static void writeBundle(Parcel p, int id, Bundle v, boolean writeNull) { SafeParcelWriter.writeBundle(p, id, v, writeNull); }

    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(p, id, v, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel p, int id, T[] v, int flags, boolean writeNull) {
        SafeParcelWriter.writeTypedArray(p, id, v, flags, writeNull);
    }

    /** Writes a value behind a presence flag (0 for null), as binder replies carry it. */
    public static void writeTypedObject(Parcel p, Parcelable v) {
        if (v == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            // Always passes PARCELABLE_WRITE_RETURN_VALUE, where Parcel.writeTypedObject takes its
            // flags from the caller.
            v.writeToParcel(p, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> v, boolean writeNull) {
        SafeParcelWriter.writeTypedList(p, id, v, writeNull);
    }
}
