// Stand-in for Play services maps' Street View options (maps is not served): the values the
// tree's o.StreetViewPanoramaOptionsCreator reads back, written under the same field ids.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptions implements Parcelable {
    public static final Creator<StreetViewPanoramaOptions> CREATOR = new o.StreetViewPanoramaOptionsCreator();
    private final StreetViewPanoramaCamera camera;
    private final String panoramaId;
    private final LatLng position;
    private final Integer radius;
    private final byte[] flags;
    private final o.PanoramaSource source;

    /**
     * Unlike the Play services class, which has a public no-argument constructor, chained setters
     * and getters, this stub is built only through this constructor and hands its values on only
     * by parceling.
     */
    public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String panoramaId, LatLng position, Integer radius, byte flag6, byte flag7, byte flag8, byte flag9, byte flag10, o.PanoramaSource source) {
        this.camera = camera;
        this.panoramaId = panoramaId;
        this.position = position;
        this.radius = radius;
        this.flags = new byte[] {flag6, flag7, flag8, flag9, flag10};
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, camera, parcelFlags, false);
        SafeParcelWriter.writeString(dest, 3, panoramaId, false);
        SafeParcelWriter.writeParcelable(dest, 4, position, parcelFlags, false);
        SafeParcelWriter.writeIntegerObject(dest, 5, radius, false);
        for (int i = 0; i < flags.length; i++) {
            SafeParcelWriter.writeByte(dest, 6 + i, flags[i]);
        }
        SafeParcelWriter.writeParcelable(dest, 11, source, parcelFlags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
