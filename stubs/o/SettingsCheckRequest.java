// Stand-in for Play services location's settings-check request (not served under this name).
// Nothing of the tree builds or reads one, so it carries no fields.
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsCheckRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
