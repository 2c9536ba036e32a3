/*
 * Parcelable.Creator that rebuilds a BinderParcelable from the strong binder read from the parcel,
 * and makes BinderParcelable arrays.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectionCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new BinderParcelable[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new BinderParcelable(parcel.readStrongBinder());
    }
}
