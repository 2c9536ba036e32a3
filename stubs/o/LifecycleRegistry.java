package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Stand-in for AndroidX's fragment manager as the tree uses it: its state flags, view callbacks and saved launch records. */
public class LifecycleRegistry {
    public boolean stateSaved;
    public boolean destroyed;
    public boolean resumed;
    public final ViewCallbackDispatcher callbackDispatcher = new ViewCallbackDispatcher();

    public interface ViewCallback {
        void onFragmentView(LifecycleRegistry fragmentManager, PageFragment fragment, View view);
    }

    /** A pending activity-result launch in the saved state; it carries no fields of its own. */
    public static class RecordInfo implements Parcelable {
        public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
            @Override
            public RecordInfo createFromParcel(Parcel parcel) {
                return new RecordInfo();
            }

            @Override
            public RecordInfo[] newArray(int size) {
                return new RecordInfo[size];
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
}
