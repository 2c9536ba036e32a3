// Stand-in for Play services maps' map options (maps is not served): the values the tree's
// o.MapOptionsCreator reads back, written under the same field ids. Without the maps library's
// attributes, options made from a layout's attributes keep their defaults.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptions implements Parcelable {
    public static final Creator<GoogleMapOptions> CREATOR = new o.MapOptionsCreator();
    private final byte[] flags;
    private final int mapType;
    private final CameraPosition camera;
    private final Float minZoom;
    private final Float maxZoom;
    private final LatLngBounds bounds;
    private final Integer backgroundColor;
    private final String mapId;

    public GoogleMapOptions(byte flag2, byte flag3, int mapType, CameraPosition camera, byte flag6, byte flag7, byte flag8, byte flag9, byte flag10, byte flag11, byte flag12, byte flag14, byte flag15, Float minZoom, Float maxZoom, LatLngBounds bounds, byte flag19, Integer backgroundColor, String mapId) {
        this.flags = new byte[] {flag2, flag3, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag14, flag15, flag19};
        this.mapType = mapType;
        this.camera = camera;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
        this.backgroundColor = backgroundColor;
        this.mapId = mapId;
    }

    /**
     * This stub ignores both arguments and always returns options with the fixed defaults below,
     * never null. The maps library's version reads the map attributes from attrs, and returns null
     * when context or attrs is null.
     */
    public static GoogleMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        byte d = -1;
        return new GoogleMapOptions(d, d, 0, null, d, d, d, d, d, d, d, d, d, null, null, null, d, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        int[] ids = {2, 3, 6, 7, 8, 9, 10, 11, 12, 14, 15, 19};
        for (int i = 0; i < ids.length; i++) {
            SafeParcelWriter.writeByte(dest, ids[i], flags[i]);
        }
        SafeParcelWriter.writeInt(dest, 4, mapType);
        SafeParcelWriter.writeParcelable(dest, 5, camera, parcelFlags, false);
        SafeParcelWriter.writeFloatObject(dest, 16, minZoom, false);
        SafeParcelWriter.writeFloatObject(dest, 17, maxZoom, false);
        SafeParcelWriter.writeParcelable(dest, 18, bounds, parcelFlags, false);
        SafeParcelWriter.writeIntegerObject(dest, 20, backgroundColor, false);
        SafeParcelWriter.writeString(dest, 21, mapId, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
