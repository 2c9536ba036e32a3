// Stand-in for Play services maps' initializer (maps is not served): there is no maps renderer to
// load, so it has nothing to set up.
package o;

import android.content.Context;

public final class MapsSetup {
    private MapsSetup() {
    }

    public static void initialize(Context context) {
    }
}
