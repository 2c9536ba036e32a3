/*
 * Binder callback that delivers a Status. CallbackStub is the receiving side and decodes
 * transaction code 1 into onStatus, which subclasses supply.
 */
package internal;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import o.ParcelReader;

public interface StatusCallback extends IInterface {
    void onStatus(Status status);

    public static abstract class CallbackStub extends BinderStubBase implements StatusCallback {
        public CallbackStub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        // Transaction code 1 carries a Status result.
        @Override
        public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Returning false reports any other code to the binder runtime as unhandled.
            if (code != 1) {
                return false;
            }
            onStatus(ParcelReader.readParcelable(data, Status.CREATOR));
            return true;
        }
    }
}
