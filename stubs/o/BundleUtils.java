// Stand-in for Play services maps' bundle helper (maps is not served): copies the state the map
// delegates keep between the fragment's bundle and their own.
package o;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static void copyBundle(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
