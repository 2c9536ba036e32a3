// Stand-in for Play services maps' Street View source (maps is not served). The tree only passes
// it on and unparcels it through CREATOR, so it carries no fields.
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PanoramaSource implements Parcelable {
    public static final Creator<PanoramaSource> CREATOR = new Creator<PanoramaSource>() {
        @Override
        public PanoramaSource createFromParcel(Parcel source) {
            return new PanoramaSource();
        }

        @Override
        public PanoramaSource[] newArray(int size) {
            return new PanoramaSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
