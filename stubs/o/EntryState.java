package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AndroidX's saved back-stack state in a fragment manager's saved state; it carries no fields of its own. */
public class EntryState implements Parcelable {
    public static final Creator<EntryState> CREATOR = new Creator<EntryState>() {
        @Override
        public EntryState createFromParcel(Parcel parcel) {
            return new EntryState();
        }

        @Override
        public EntryState[] newArray(int size) {
            return new EntryState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
