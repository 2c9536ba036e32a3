package o;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for AndroidX's CAM16 helpers: the CAM16 matrix from XYZ to cone responses (read), its
 * inverse, and the XYZ values of a colour through the served ColorUtils.
 */
final class onActivityDestroyed {
    static final float[][] read = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] AudioAttributesCompatParcelizer = {{1.86206786f, -1.01125463f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897399f}, {-0.0158415f, -0.03412294f, 1.04996444f}};

    static float[] read(int colour) {
        double[] xyz = new double[3];
        ColorUtils.colorToXYZ(colour, xyz);
        return new float[] {(float) xyz[0], (float) xyz[1], (float) xyz[2]};
    }
}
