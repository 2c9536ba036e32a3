/*
 * Parcelable sign-in outcome made of a version, a result code and an optional resolution intent.
 * writeToParcel stores these as fields 1, 2 and 3 inside an object header, and SignInResultCreator
 * reads them back. getStatus derives its Status from the result code alone.
 */
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends ParcelableBase implements common.StatusResult {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    private int resultCode;
    private Intent resolutionIntent;
    final int version;

    public SignInResult() {
        // The no-argument form uses version 2, result code 0 and no intent, so getStatus reports
        // success.
        this(2, 0, null);
    }

    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.resolutionIntent = intent;
    }

    @Override
    public final Status getStatus() {
        // Only result code 0 maps to Status.RESULT_SUCCESS; any other code gives
        // Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        // The intent is written as a nested parcelable in field 3 with the caller's write flags.
        ParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
