/*
 * Delivers the foreground and background signals on the given looper and calls the listener only
 * when the state actually changes.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ForegroundHandler extends Handler {
    public ForegroundHandler(Looper looper) {
        super(looper);
    }

    // Message 1 signals the app entering the foreground, message 2 leaving it.
    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what == 2 && ForegroundDetector.isForeground) {
                ForegroundDetector.Listener listener = ForegroundDetector.listener;
                // The state flips only when a listener exists, so without one isForeground stays
                // unchanged and a later message can still trigger the transition.
                if (listener != null) {
                    ForegroundDetector.isForeground = false;
                    listener.onBackground();
                }
            }
        } else if (!ForegroundDetector.isForeground) {
            ForegroundDetector.Listener listener = ForegroundDetector.listener;
            if (listener != null) {
                ForegroundDetector.isForeground = true;
                listener.onForeground();
            }
        }
    }
}
