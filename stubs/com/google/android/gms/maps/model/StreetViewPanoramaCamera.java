// Stand-in for Play services maps' StreetViewPanoramaCamera (a Street View camera; maps is not served). The tree only
// passes it on and unparcels it through CREATOR, so it carries no fields.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaCamera implements Parcelable {
    public static final Creator<StreetViewPanoramaCamera> CREATOR = new Creator<StreetViewPanoramaCamera>() {
        @Override
        public StreetViewPanoramaCamera createFromParcel(Parcel source) {
            return new StreetViewPanoramaCamera();
        }

        @Override
        public StreetViewPanoramaCamera[] newArray(int size) {
            return new StreetViewPanoramaCamera[size];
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
