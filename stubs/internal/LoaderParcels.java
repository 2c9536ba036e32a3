package internal;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for Play services' binder-argument writers. */
final class LoaderParcels {
    private LoaderParcels() {}

    static void writeBinder(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void writeBoolean(Parcel p, boolean value) {
        p.writeInt(value ? 1 : 0);
    }
}
