package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services parcelable that carries one binder, read by SelectionCreator. */
public final class BinderParcelable implements Parcelable {
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new SelectionCreator();
    private final IBinder binder;

    BinderParcelable(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeStrongBinder(binder);
    }
}
