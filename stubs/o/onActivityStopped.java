package o;

import androidx.core.graphics.ColorUtils;

/** Stand-in for AndroidX's colour helper that turns XYZ values back into a colour; hands on to the served ColorUtils. */
final class onActivityStopped {
    static int read(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
