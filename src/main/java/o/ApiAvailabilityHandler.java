/*
 * Processes messages on the looper of the thread that creates it, and reacts only to message code
 * 1. For that code it asks the checker for the status of the application context and lets the
 * checker handle that status when the checker says it should. Any other code is logged as a
 * warning and ignored.
 */
package o;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.os.Handler;

public final class ApiAvailabilityHandler extends Handler {
    final AvailabilityChecker listener;
    private final Context appContext;

    public ApiAvailabilityHandler(AvailabilityChecker listener, Context context) {
        // A thread with no looper gets the main looper, so messages are then handled on the main
        // thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.listener = listener;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            int what = message.what;
            StringBuilder sb = new StringBuilder(50);
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int status = this.listener.getStatus(this.appContext);
        if (this.listener.shouldHandle(status)) {
            this.listener.handleStatus(this.appContext, status);
        }
    }
}
