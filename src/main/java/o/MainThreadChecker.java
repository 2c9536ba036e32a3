/*
 * True only on the main thread; a thread without a looper gets null from myLooper, so false.
 */
package o;

import android.os.Looper;

public final class MainThreadChecker {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
