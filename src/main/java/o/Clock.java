/*
 * Reads a timestamp and measures elapsed time in milliseconds. It uses the nanosecond
 * elapsed-realtime clock on API 17 and later, and the wall clock before that.
 */
package o;

import android.os.SystemClock;

public final class Clock {
    // Converts elapsedRealtimeNanos units to milliseconds; before API 17 timestamps are already milliseconds.
    private static final double nanosToMillis;

    public static long now() {
        return 17 <= android.os.Build.VERSION.SDK_INT?SystemClock.elapsedRealtimeNanos():System.currentTimeMillis();
    }

    public static double elapsedMillis(long since) {
        long now = 17 <= android.os.Build.VERSION.SDK_INT?SystemClock.elapsedRealtimeNanos():System.currentTimeMillis();
        // For example, a 2,500,000 ns difference times 1e-6 gives 2.5 ms, provided that since came
        // from now().
        return (double)((double)(now - since) * nanosToMillis);
    }

    static {
        nanosToMillis = 17 <= android.os.Build.VERSION.SDK_INT?1.0D / Math.pow((double)10.0F, (double)6.0F):1.0D;
    }

}
