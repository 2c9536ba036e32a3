/*
 * Counts started activities and signals foreground and background transitions through the shared
 * handler. ForegroundHandler turns those messages into Listener calls and updates isForeground.
 * The handler must be assigned before any started or stopped callback runs, since both dereference
 * it.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public final class ForegroundDetector {
    public static Handler handler;
    static boolean isForeground;
    public static Listener listener;

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    public static final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        private int count;

        private ActivityCounter() {
            this.count = 0;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public final void onActivityDestroyed(Activity activity) {}

        @Override
        public final void onActivityStarted(Activity activity) {
            // Pending messages of both kinds are cleared so only the latest transition is
            // delivered.
            ForegroundDetector.handler.removeMessages(1);
            ForegroundDetector.handler.removeMessages(2);
            // Only the first started activity, with count going from 0 to 1, signals foreground.
            if (this.count == 0) {
                ForegroundDetector.handler.sendEmptyMessage(1);
            }
            this.count++;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            ForegroundDetector.handler.removeMessages(1);
            ForegroundDetector.handler.removeMessages(2);
            int i = this.count;
            // The guard keeps count from going negative; a stop at count 0 still posts message 2.
            if (i > 0) {
                this.count = i - 1;
            }
            if (this.count == 0) {
                ForegroundDetector.handler.sendEmptyMessage(2);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {}

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public final void onActivityPaused(Activity activity) {}

        public ActivityCounter(byte b) {
            this();
        }
    }
}
