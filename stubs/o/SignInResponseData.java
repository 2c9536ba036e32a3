// Stand-in for Play services' sign-in response (served only under obfuscated names): the outcome
// of a sign-in and the account answer, if any.
package o;

import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponseData {
    final int version;
    final ConnectionResult connectionResult;
    final Parcelable accountResponse;

    SignInResponseData(int version, ConnectionResult connectionResult, Parcelable accountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
