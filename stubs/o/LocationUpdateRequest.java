// Stand-in for Play services location's update request (not served under this name): an operation
// code with the request and the listener or callback it is about, written as a safe parcel.
package o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationUpdateRequest implements Parcelable {
    final int operation;
    final LocationRequestParams request;
    final IInterface listener;
    final IInterface callback;

    LocationUpdateRequest(int operation, LocationRequestParams request, IInterface listener, IInterface callback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, operation);
        SafeParcelWriter.writeParcelable(dest, 2, request, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 4, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
