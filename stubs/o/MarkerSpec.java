// Stand-in for Play services maps' marker options (maps is not served): the values the tree's
// o.ForegroundServiceCreator reads back, written under the same field ids.
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

/**
 * Holds marker values fixed by a package-private constructor and only writes them to a parcel,
 * unlike the library's MarkerOptions, which has a public constructor, chained setters and getters.
 */
public final class MarkerSpec implements Parcelable {
    public static final Creator<MarkerSpec> CREATOR = new ForegroundServiceCreator();
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final IBinder icon;
    private final float[] floats;
    private final boolean[] flags;

    MarkerSpec(LatLng position, String title, String snippet, IBinder icon, float anchorX, float anchorY, boolean draggable, boolean visible, boolean flat, float rotation, float infoAnchorX, float infoAnchorY, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
        this.floats = new float[] {anchorX, anchorY, rotation, infoAnchorX, infoAnchorY, alpha, zIndex};
        this.flags = new boolean[] {draggable, visible, flat};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, position, parcelFlags, false);
        SafeParcelWriter.writeString(dest, 3, title, false);
        SafeParcelWriter.writeString(dest, 4, snippet, false);
        SafeParcelWriter.writeIBinder(dest, 5, icon, false);
        SafeParcelWriter.writeFloat(dest, 6, floats[0]);
        SafeParcelWriter.writeFloat(dest, 7, floats[1]);
        for (int i = 0; i < flags.length; i++) {
            SafeParcelWriter.writeBoolean(dest, 8 + i, flags[i]);
        }
        for (int i = 2; i < floats.length; i++) {
            SafeParcelWriter.writeFloat(dest, 9 + i, floats[i]);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
