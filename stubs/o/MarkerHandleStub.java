// Stand-in for the binder side of Play services maps' remote marker (maps is not served): the
// marker handle behind a binder.
package o;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerHandleStub {
    private MarkerHandleStub() {
    }

    public static MarkerHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof MarkerHandle ? (MarkerHandle) local : () -> binder;
    }
}
