package o;

/** Stand-in for ConstraintLayout's curve fit: a piecewise-linear curve through the given points. */
public class CurveFitter {
    private final double[] times;
    private final double[][] points;

    CurveFitter(double[] times, double[][] points) {
        this.times = times;
        this.points = points;
    }

    /** Every curve type is fitted linearly here. */
    public static CurveFitter create(int type, double[] times, double[][] points) {
        return new CurveFitter(times, points);
    }

    public double getPosition(double t) {
        int n = times.length;
        if (t <= times[0]) {
            return points[0][0];
        }
        for (int i = 1; i < n; i++) {
            if (t <= times[i]) {
                double f = (t - times[i - 1]) / (times[i] - times[i - 1]);
                return points[i - 1][0] + f * (points[i][0] - points[i - 1][0]);
            }
        }
        return points[n - 1][0];
    }
}
