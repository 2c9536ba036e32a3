// Stand-in for the registration that internal.LocationServiceProxy sends to Play services location
// (not served under this name). Nothing of the tree builds or reads one, so it carries no fields.
package internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class RegistrationData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
