// Stand-in for Play services maps' CameraPosition (a map camera position; maps is not served). The tree only
// passes it on and unparcels it through CREATOR, so it carries no fields.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            return new CameraPosition();
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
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
