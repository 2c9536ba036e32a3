package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AndroidX's saved fragment state in a fragment manager's saved state; it carries no fields of its own. */
public class ItemState implements Parcelable {
    public static final Creator<ItemState> CREATOR = new Creator<ItemState>() {
        @Override
        public ItemState createFromParcel(Parcel parcel) {
            return new ItemState();
        }

        @Override
        public ItemState[] newArray(int size) {
            return new ItemState[size];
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
