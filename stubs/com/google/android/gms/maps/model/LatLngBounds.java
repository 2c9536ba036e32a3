// Stand-in for Play services maps' LatLngBounds (a map area; maps is not served). The tree only
// passes it on and unparcels it through CREATOR, so it carries no fields.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngBounds implements Parcelable {
    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel source) {
            return new LatLngBounds();
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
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
