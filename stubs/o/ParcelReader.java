/*
 * Passes each call to SafeParcelReader, many under several names; only the two-argument
 * readParcelable reads the parcel directly, taking a leading int of zero as null and otherwise
 * handing the rest to the creator.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in for Play services' safe-parcel reader under the names the tree calls; hands on to the served SafeParcelReader. */
public final class ParcelReader {
    private ParcelReader() {}

    public static int readObjectHeader(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static int readObjectEnd(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static int validateHeader(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static int readHeader(Parcel p) { return SafeParcelReader.readHeader(p); }
    public static int readFieldHeader(Parcel p) { return SafeParcelReader.readHeader(p); }
    public static int getFieldId(int header) { return SafeParcelReader.getFieldId(header); }
    public static int fieldId(int header) { return SafeParcelReader.getFieldId(header); }
    public static void skipField(Parcel p, int header) { SafeParcelReader.skipUnknownField(p, header); }
    public static void ensureAtEnd(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }
    public static void checkEnd(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }
    public static int readInt(Parcel p, int header) { return SafeParcelReader.readInt(p, header); }
    public static boolean readBoolean(Parcel p, int header) { return SafeParcelReader.readBoolean(p, header); }
    public static byte readByte(Parcel p, int header) { return SafeParcelReader.readByte(p, header); }
    public static float readFloat(Parcel p, int header) { return SafeParcelReader.readFloat(p, header); }
    public static Float readFloatObject(Parcel p, int header) { return SafeParcelReader.readFloatObject(p, header); }
    public static Integer readIntegerObject(Parcel p, int header) { return SafeParcelReader.readIntegerObject(p, header); }
    public static IBinder readBinder(Parcel p, int header) { return SafeParcelReader.readIBinder(p, header); }
    public static String readString(Parcel p, int header) { return SafeParcelReader.createString(p, header); }
    public static String createString(Parcel p, int header) { return SafeParcelReader.createString(p, header); }

    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(p, header, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(p, header, creator);
    }

    /** Reads a value written behind a presence flag (0 for null), as binder calls pass their arguments. */
    public static <T extends Parcelable> T readParcelable(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }
}
